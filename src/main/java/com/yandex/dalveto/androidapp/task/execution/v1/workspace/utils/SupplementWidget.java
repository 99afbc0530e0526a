/*
 * Tells where a supplementary widget sits and lets a listener hear about layout changes. Position
 * turns free text into an edge with a fallback, and OnLayoutUpdate reports that edge with a size.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils;

import androidx.annotation.NonNull;

import java.util.Locale;

public interface SupplementWidget {

    enum Position {
        LEFT, TOP, RIGHT, BOTTOM;

        @NonNull
        public static Position valueOfSafe(@NonNull String position, @NonNull Position defaultPosition) {
            try {
                // Uppercasing with Locale.ROOT makes "left" map to LEFT on any device locale; a
                // name that is not a constant falls to the given default.
                return valueOf(position.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                return defaultPosition;
            }
        }
    }

    interface OnLayoutUpdate {

        void onSupplementWidgetLayoutUpdate(SupplementWidget.Position position, int size);
    }
}
