/*
 * Map list row kinds, each with an integer id, plus helpers that group them into header, item and
 * loading-stub families.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter;

public enum ItemType {
    ARROW(-1),
    HEADER(0),
    ITEM(1),
    HEADER_LOADING(2),
    ITEM_LOADING(3),
    SEARCH_ITEM(4);

    // region getters
    final private int id;

    public int getId() {
        return this.id;
    }

    public boolean isHeader() {
        return this == HEADER || this == HEADER_LOADING;
    }

    public boolean isItem() {
        return this == ITEM || this == ITEM_LOADING;
    }

    public boolean isStub() {
        // HEADER_LOADING and ITEM_LOADING are the only stubs, and each also counts as a header or
        // an item.
        return this == HEADER_LOADING || this == ITEM_LOADING;
    }
    //endregion

    ItemType(int id) {
        this.id = id;
    }

    // и подменяем на ITEM_LOADING -- обобщенную невнятную болванку
    public static ItemType valueOf(int id) {
        // Linear scan over all constants. An id of 7 matches nothing, so the loop ends without
        // returning.
        for (ItemType type : ItemType.values()) {
            if (type.getId() == id) {
                return type;
            }
        }

        return ItemType.ITEM_LOADING;
    }
}
