/* Small working replacement for ConvenientBanner 1.x (not served by Maven Central), written from this
   project's callers: HomeContentSdFragment. Makes one CBPageAdapter.Holder per banner page. */
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
