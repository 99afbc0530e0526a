/*
 * A data-less list row that always reports the FOOTER type.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.items;

import kotlin.jvm.internal.Intrinsics;

public final class DoneListFooterItem implements DoneListItem {

    @Override
    public DataType getType() {
        return DataType.FOOTER;
    }

    @Override
    public boolean sameAs(DoneListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Any two footer rows count as the same row, because identity rests only on the type.
        return this.getType() == other.getType();
    }

    @Override
    public boolean exactlyMatches(DoneListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Always true, because a footer has no content that could differ.
        return true;
    }
}
