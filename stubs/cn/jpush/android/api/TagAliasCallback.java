/* Stand-in for JPush's TagAliasCallback (not served by Maven Central; a remote push service):
   the result of setting an alias or tags; code 0 is success. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
