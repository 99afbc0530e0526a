/*
 * Provides a positional paging source with no items: the initial load and every range load
 * complete at once with an empty list.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list;

import androidx.annotation.NonNull;

import androidx.paging.PositionalDataSource;

import java.util.Collections;

// Data source that always delivers an empty list.
class EmptyDoneDataSource extends PositionalDataSource {
    @Override
    public void loadInitial(@NonNull PositionalDataSource.LoadInitialParams params, @NonNull PositionalDataSource.LoadInitialCallback callback) {
        // Position 0 with a total count of 0 tells the paging library the whole data set is empty.
        callback.onResult(Collections.emptyList(), 0, 0);
    }

    @Override
    public void loadRange(@NonNull PositionalDataSource.LoadRangeParams params, @NonNull PositionalDataSource.LoadRangeCallback callback) {
        callback.onResult(Collections.emptyList());
    }
}
