/*
 * Exposes one custom permission name as a nested string constant.
 */
package com.cylario.xhy;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cylario.xhy.permission.JPUSH_MESSAGE";
    }
}
