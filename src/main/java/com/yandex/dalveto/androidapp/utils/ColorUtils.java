package com.yandex.dalveto.androidapp.utils;

import android.content.Context;
import android.graphics.Color;

public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * Parses the colours that task pages send, "#RRGGBBAA" with the alpha last, or "#RRGGBB".
     * Throws IllegalArgumentException for any other form.
     */
    public static int parseRGBAColor(String color) {
        String hex = color.startsWith("#") ? color.substring(1) : color;
        if (hex.length() == 6) {
            return Color.parseColor("#" + hex);
        }
        if (hex.length() == 8) {
            int rgba = (int) Long.parseLong(hex, 16);
            return (rgba >>> 8) | (rgba << 24);
        }
        throw new IllegalArgumentException("Unknown color: " + color);
    }

    /**
     * The colour resource of a background that shows nothing.
     */
    public static int getTransparentColorResource(Context context) {
        return android.R.color.transparent;
    }
}
