/* Stand-in for PictureSelector's PictureConfig (the device media picker; not served for android.support):
   the constants the project uses. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    public static final String EXTRA_VIDEO_PATH = "video_path";

    private PictureConfig() {
    }
}
