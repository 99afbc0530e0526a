/*
 * Maps each deep link path string to its ValidUri target and offers the constants ordered from
 * longest path to shortest.
 */
package com.yandex.dalveto.androidapp.utils.deeplinks;

import com.yandex.dalveto.androidapp.notifications.ValidUri;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ValidLink {

    AVAILABLE_TASKS("tasks/available", ValidUri.AVAILABLE_TASKS),
    RESERVED_TASKS("tasks/reserved", ValidUri.RESERVED_TASKS),

    DONE_TASKS("tasks/done", ValidUri.DONE_TASKS),

    MAP_TASKS_AVAILABLE("tasks_map/available", ValidUri.ALL_POOLS_MAP),

    SETTINGS("settings", ValidUri.SETTINGS),

    MONEY("money", ValidUri.MONEY),

    SKILLS("skills", ValidUri.SKILLS),

    MESSAGES("messages", ValidUri.MESSAGES),

    OTHER("other", ValidUri.OTHER),

    RATE_APP("rate_app", ValidUri.RATE_APP);

    public static final Companion Companion = new Companion(null);

    /**
     * Sorted longest path first, and ties keep declaration order, giving tasks_map/available (19),
     * tasks/available (15), tasks/reserved (14), tasks/done (10), then settings, messages and
     * rate_app (8), skills (6), money and other (5).
     */
    public static final List<ValidLink> valuesByPathLengthDescending = ArraysKt.sortedWith(
            values(),
            new Comparator<ValidLink>() {
                @Override
                public int compare(ValidLink o1, ValidLink o2) {
                    // inversed
                    return Integer.compare(o2.getPath().length(), o1.getPath().length());
                }
            }
    );

    private final String path;
    private final ValidUri uri;

    ValidLink(String path, ValidUri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public ValidUri getUri() {
        return uri;
    }

    public static final class Companion {

        /**
         * Returns the same shared list as the static field, which is built once when the enum
         * class is initialized.
         */
        public List<ValidLink> getValuesByPathLengthDescending() {
            return valuesByPathLengthDescending;
        }

        private Companion() {
        }

        /**
         * Takes an unused marker and delegates to the private constructor; the static Companion
         * field is the only instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
