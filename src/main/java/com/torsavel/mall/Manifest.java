/*
 * Holds the push messaging permission name as a constant string.
 */
package com.torsavel.mall;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.torsavel.mall.permission.JPUSH_MESSAGE";
    }
}
