/* Stand-in for PictureSelector's PictureMimeType (the device media picker; not served for android.support):
   the media kinds the project picks. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
