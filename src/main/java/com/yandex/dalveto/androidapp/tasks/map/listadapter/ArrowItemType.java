/*
 * An ARROW index entry that carries no data.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter;

import kotlin.jvm.internal.Intrinsics;

public final class ArrowItemType extends ItemTypeIndex {

    public static final Companion Companion = new Companion();

    public ArrowItemType() {
        super(ItemType.ARROW, null);
    }

    @Override
    public boolean sameAs(ItemTypeIndex other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Any two arrow entries are the same row, whatever the instance.
        return other instanceof ArrowItemType;
    }

    @Override
    public boolean exactlyMatches(ItemTypeIndex other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Always false, so even two arrows report a content mismatch.
        return false;
    }


    /**
     * Each call builds a new instance; no shared stub is cached.
     */
    public static final ArrowItemType getStub() {
        return ArrowItemType.Companion.getStub();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stub instance of the arrow item
         */
        public final ArrowItemType getStub() {
            return new ArrowItemType();
        }
    }
}
