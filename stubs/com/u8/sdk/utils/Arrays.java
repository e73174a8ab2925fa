package com.u8.sdk.utils;

/** Stand-in for the host framework's Arrays helper. */
public class Arrays {
    public static boolean contain(String[] array, String value) {
        for (String item : array) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
