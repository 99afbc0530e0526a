/*
 * Converts between the two supported color names and ARGB color ints; any other name or int throws
 * IllegalArgumentException.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

public final class SnapshotKt {

    static final int toColor(String color) {
        switch (color.hashCode()) {
            // The hash only narrows the choice; equals confirms the name, so any other string
            // reaching this case still ends in the exception.
            case 112785:
                if (color.equals("red")) {
                    // opaque red, 0xFFFF0000
                    return -65536;
                }
                break;
            case 98619139:
                if (color.equals("green")) {
                    // opaque green, 0xFF00FF00
                    return -16711936;
                }
                break;
        }
        throw new IllegalArgumentException("Unsupported color: " + color);
    }

    static final String toWsdkString(int color) {
        // Accepts exactly the two ints that toColor returns, so the two methods round-trip.
        switch (color) {
            case -65536:
                return "red";
            case -16711936:
                return "green";
            default:
                throw new IllegalArgumentException("Unsupported color: " + color);
        }
    }
}
