/*
 * Holds the app's two custom permission names as string constants, each prefixed with the package
 * name.
 */
package com.bradeza.flcsdroid;

public final class Manifest {

    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.bradeza.flcsdroid.permission.C2D_MESSAGE";
        public static final java.lang.String MAPS_RECEIVE = "com.bradeza.flcsdroid.permission.MAPS_RECEIVE";
    }
}
