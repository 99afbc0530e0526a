/*
 * Pairs a pool with a flag telling whether to suggest rating its project; both are fixed at
 * construction and exposed through plain getters.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.dtos;

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;

public class ProjectRateData {

    private final TaskSuitePool mPool;
    private final boolean mSuggestToRate;

    public ProjectRateData(TaskSuitePool pool, boolean suggestToRate) {
        mPool = pool;
        mSuggestToRate = suggestToRate;
    }

    public TaskSuitePool getPool() {
        return mPool;
    }

    public boolean suggestToRate() {
        return mSuggestToRate;
    }

}
