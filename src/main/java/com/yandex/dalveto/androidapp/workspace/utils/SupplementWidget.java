/*
 * Declares the side positions a supplementary widget can take and a callback that reports its
 * position and size when its layout changes.
 */
package com.yandex.dalveto.androidapp.workspace.utils;

import java.util.Locale;

public interface SupplementWidget {

    public interface OnLayoutUpdate {
        void onSupplementWidgetLayoutUpdate(Position position, int size);
    }

    public enum Position {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM;

        public static Position valueOfSafe(String name, Position defaultValue) {
            try {
                // Locale.ROOT makes "left" map to LEFT whatever the device language is. Unknown
                // names return defaultValue. Only IllegalArgumentException is caught, so a null
                // name throws.
                return Position.valueOf(name.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException ignore) {
                return defaultValue;
            }
        }
    }
}
