/*
 * Holds the app's custom permission name strings as constants, grouped under a nested permission
 * class.
 */
package com.fentalin.phoenixclub;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.fentalin.phoenixclub.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.fentalin.phoenixclub.permission.MAPS_RECEIVE";
    }
}
