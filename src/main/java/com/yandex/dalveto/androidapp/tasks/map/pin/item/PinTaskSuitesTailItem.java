/*
 * Immutable pairing of a task suite id with its display data, plus a helper that pulls the ids out
 * of any sequence of such items.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin.item;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PinTaskSuitesTailItem {

    @NonNull
    private final String taskSuiteId;

    @NonNull
    private final PinTaskSuiteItemDataViewModel data;

    public PinTaskSuitesTailItem(@NonNull String taskSuiteId,
                                 @NonNull PinTaskSuiteItemDataViewModel data) {
        this.taskSuiteId = taskSuiteId;
        this.data = data;
    }

    /**
     * Walks the iterable once, keeping iteration order and duplicates; an empty iterable gives an
     * empty, modifiable ArrayList rather than null.
     */
    public static List<String> toTaskSuiteIds(Iterable<PinTaskSuitesTailItem> pinTaskSuitesTailItems) {
        List<String> taskSuiteIds = new ArrayList<>();
        for (PinTaskSuitesTailItem it : pinTaskSuitesTailItems) {
            taskSuiteIds.add(it.getTaskSuiteId());
        }
        return taskSuiteIds;
    }

    @NonNull
    public PinTaskSuiteItemDataViewModel getData() {
        return data;
    }

    @NonNull
    public String getTaskSuiteId() {
        return taskSuiteId;
    }
}
