/*
 * Holds the READ_LOGS permission name as a string constant.
 */
package com.jalrevo.txyuu;

public final class Manifest {
    public static final class permission {
        public static final String READ_LOGS = "android.permission.READ_LOGS";
    }
}
