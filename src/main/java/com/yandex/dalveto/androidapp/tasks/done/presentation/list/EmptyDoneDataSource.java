package com.yandex.dalveto.androidapp.tasks.done.presentation.list;

import androidx.annotation.NonNull;

import c2.y_2;

import java.util.Collections;

// Data source that always delivers an empty list.
class EmptyDoneDataSource extends y_2 {
    /**
     * Every load answers with an empty list, whatever range or position is requested.
     */
    @Override
    public void loadInitial(@NonNull y_2.c_2 params, @NonNull y_2.b_2 callback) {
        callback.b(Collections.emptyList(), params.a, 0);
    }

    @Override
    public void loadRange(@NonNull y_2.e_2 params, @NonNull y_2.d_2 callback) {
        callback.a(Collections.emptyList());
    }
}
