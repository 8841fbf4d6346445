/* Stand-in for PictureSelector's PictureFileUtils (the served build is androidx-only):
   deleteCacheDirFile removes the picker's cache folder (PictureSelector under the app's external
   cache, or its internal cache when there is no external storage). */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        delete(new File(base, "PictureSelector"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
