/*
 * Immutable pair passed from model to presenter: the done-items cursor and whether day headers
 * should be shown.
 */
package com.yandex.dalveto.androidapp.tasks.done.donetaskslist;

import com.yandex.dalveto.androidapp.storage.v2.ReadableCursor;
import com.yandex.dalveto.androidapp.tasks.done.DoneItem;

class ItemsFetchResult {

    private final ReadableCursor<DoneItem.CursorReader> cursor;
    /**
     * Set true by the model only when the sort type is UNORDERED.
     */
    private final boolean isSorted;

    public ItemsFetchResult(ReadableCursor<DoneItem.CursorReader> cursor, boolean isSorted) {
        this.cursor = cursor;
        this.isSorted = isSorted;
    }

    public ReadableCursor<DoneItem.CursorReader> getCursor() {
        return cursor;
    }

    public boolean isSorted() {
        return isSorted;
    }
}
