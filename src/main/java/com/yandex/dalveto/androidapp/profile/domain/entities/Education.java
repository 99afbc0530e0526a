/*
 * Three education levels, with a lookup that maps a stored ordinal back to a level.
 */
package com.yandex.dalveto.androidapp.profile.domain.entities;

import androidx.annotation.Nullable;

public enum Education {
    SECONDARY,
    VOCATIONAL_SECONDARY,
    HIGHER;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        @Nullable
        public final Education orNull(int ordinal) {
            for (Education education : Education.values()) {
                if (education.ordinal() == ordinal) {
                    return education;
                }
            }
            return null;
        }
    }
}
