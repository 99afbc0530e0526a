/*
 * A placeholder ITEM_LOADING entry with no data.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter;

import kotlin.jvm.internal.Intrinsics;

public final class SnippetStubItemType extends ItemTypeIndex {

    public SnippetStubItemType() {
        super(ItemType.ITEM_LOADING, null);
    }

    @Override
    public boolean sameAs(ItemTypeIndex other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Any stub is the same row as any other stub, so loading rows are not told apart.
        return other instanceof SnippetStubItemType;
    }

    @Override
    public boolean exactlyMatches(ItemTypeIndex other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Content never matches, even between two stubs.
        return false;
    }
}
