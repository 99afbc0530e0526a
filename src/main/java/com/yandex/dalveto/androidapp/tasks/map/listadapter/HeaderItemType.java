/*
 * A HEADER index entry that collects PinTaskSuitesItem values and exposes them as HeaderData,
 * built on demand.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter;

import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItemType extends ItemTypeIndex {

    /**
     * Grows only through appendData. Comparisons read it through getData, so their results change
     * as items are appended.
     */
    private final List<PinTaskSuitesItem> data;

    public HeaderItemType() {
        super(ItemType.HEADER, null);
        this.data = new ArrayList<>();
    }

    public final void appendData(PinTaskSuitesItem pinData) {
        Intrinsics.checkNotNullParameter(pinData, "pinData");
        this.data.add(pinData);
    }

    public final HeaderData getData() {
        // Builds a new HeaderData from the current list on every call.
        return HeaderData.Companion.from(this.data);
    }

    @Override
    public boolean sameAs(ItemTypeIndex other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // The check runs in one direction only: a header with pool ids {1} matches one with {1,
        // 2}, but not the reverse.
        return other instanceof HeaderItemType && ((HeaderItemType) other).getData().getPoolIds().containsAll(this.getData().getPoolIds());
    }

    @Override
    public boolean exactlyMatches(ItemTypeIndex other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Compares the freshly built HeaderData of both headers by equality.
        return other instanceof HeaderItemType && Intrinsics.areEqual(this.getData(), ((HeaderItemType) other).getData());
    }
}
