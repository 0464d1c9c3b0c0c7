/*
 * Holds one permission name as a string constant under a nested class.
 */
package com.example.android.softkeyboard;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.android.softkeyboard.permission.C2D_MESSAGE";
    }
}
