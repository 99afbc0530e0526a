/*
 * Base for map list entries. It fixes the entry's ItemType at construction and leaves row identity
 * (sameAs) and content equality (exactlyMatches) to subclasses.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ItemTypeIndex {

    private final ItemType type;

    public abstract boolean sameAs(ItemTypeIndex other);

    public abstract boolean exactlyMatches(ItemTypeIndex other);

    private ItemTypeIndex(ItemType type) {
        this.type = type;
    }

    /**
     * The marker argument is ignored; only the type is kept.
     */
    public ItemTypeIndex(ItemType type, DefaultConstructorMarker marker) {
        this(type);
    }

    public final ItemType getType() {
        return this.type;
    }
}
