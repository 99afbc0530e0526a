/*
 * Defines the two row kinds of the overview list, each tagged with a fixed integer id, plus a
 * lookup that turns an id back into its kind.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ItemType {
    ITEM(1),
    CATEGORY(2);

    public static final Companion Companion = new Companion(null);
    private final int id;

    private ItemType(int i) {
        this.id = i;
    }

    public final int getId() {
        return this.id;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans the values in declaration order; an id with no match, such as 3, returns null
         * rather than throwing, so callers must check the result.
         */
        public final ItemType withId(int i) {
            ItemType[] values = ItemType.values();
            int length = values.length;
            for (int index = 0; index < length; index++) {
                ItemType itemType = values[index];
                if (itemType.getId() == i) {
                    return itemType;
                }
            }
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
