/*
 * Holds the full name of the app's C2D_MESSAGE custom permission.
 */
package com.zallario.fapi.wcpredictor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zallario.fapi.wcpredictor.permission.C2D_MESSAGE";
    }
}
