/* Small working replacement for Mob's ResHelper (MobTools is not served by Maven Central):
   getFileSize gives the size in bytes of a file, or of everything under a directory. */
package com.mob.tools.utils;

import java.io.File;

public final class ResHelper {
    private ResHelper() {
    }

    public static long getFileSize(String path) {
        return size(new File(path));
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }
}
