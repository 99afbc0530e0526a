/*
 * An ITEM index entry wrapping a non-null PinItemData. Row identity is delegated to the data's own
 * sameAs, while content never matches.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter;

import kotlin.jvm.internal.Intrinsics;

public final class SnippetItemType extends ItemTypeIndex {

    public static final Companion Companion = new Companion();

    private final PinItemData data;

    public SnippetItemType(PinItemData data) {
        super(ItemType.ITEM, null);
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final PinItemData getData() {
        return this.data;
    }

    @Override
    public boolean sameAs(ItemTypeIndex other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Both sides must be SnippetItemType, so a loading stub never matches a real snippet here.
        return other instanceof SnippetItemType && this.data.sameAs(((SnippetItemType) other).data);
    }

    @Override
    public boolean exactlyMatches(ItemTypeIndex other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Always false, so two snippets with the same data still count as changed.
        return false;
    }

    /**
     * Returns a new SnippetStubItemType of type ITEM_LOADING on every call, not a SnippetItemType.
     */
    public static final SnippetStubItemType getStub() {
        return Companion.getStub();
    }

    public static final class Companion {
        private Companion() {
        }

        public final SnippetStubItemType getStub() {
            return new SnippetStubItemType();
        }
    }
}
