package com.yandex.dalveto.androidapp.workspace.views.map;

import com.yandex.mapkit.indoor.IndoorLevel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FloorSelectorViewKt {
    /**
     * Returns the index of the level with the given id, or 0 when no level matches.
     */
    static final int findIndexById(List<? extends IndoorLevel> indoorLevels, String id) {
        // An empty list is rejected because the fallback 0 would not be a valid index there.
        if (indoorLevels.size() == 0) {
            throw new IllegalStateException("should not call 'findIndexById' on empty list!");
        }
        int result = 0;
        int ind = 0;
        for (IndoorLevel indoorLevel : indoorLevels) {
            // Null-safe equality, so a null id matches a level whose id is also null.
            if (Intrinsics.areEqual(indoorLevel.getId(), id)) {
                return ind;
            }
            ind++;
        }
        return result;
    }
}
