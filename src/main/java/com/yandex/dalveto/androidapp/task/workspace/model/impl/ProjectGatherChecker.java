/*
 * Decides whether to suggest rating a pool's project after its last prediction. requestRateProject
 * loads the pool's ExtTec through TaskSuitePoolProvider and wraps the pool with a yes/no flag. The
 * flag is true only when this was the last prediction, the project needs a grade, the pool is not
 * a training pool, at least two weeks have passed since the project's stored last update time, and
 * the device is connected.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.impl;

import android.content.Context;

import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.ProxyCommonTaskDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTec;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTecData;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.ProjectRateData;
import com.yandex.dalveto.androidapp.utils.Connection;

import io.reactivex.Single;

@WorkerScope
public class ProjectGatherChecker {
    /**
     * Fourteen days in milliseconds: 1000*60*60*24*14 = 1,209,600,000, small enough to stay exact
     * in int arithmetic before it widens to long.
     */
    private static final long TWO_WEEKS = 1000 * 60 * 60 * 24 * 14;
    private final Context mAppContext;
    private final TaskSuitePoolProvider mTaskSuitePoolProvider;

    public ProjectGatherChecker(Context appContext, TaskSuitePoolProvider taskSuitePoolProvider) {
        mAppContext = appContext;
        mTaskSuitePoolProvider = taskSuitePoolProvider;
    }

    private boolean canBeGradedNow(TaskSuitePool taskSuitePool, ExtTec extTec) {
        // The && chain short-circuits left to right, so the preferences read and the connectivity
        // check run only when the earlier checks pass.
        return projectCanBeGraded(extTec) && notTrainingPool(taskSuitePool) && isNotAnnoying(taskSuitePool.getProjectId()) && isConnected();
    }

    private boolean isConnected() {
        return Connection.isConnected(mAppContext);
    }

    private boolean isNotAnnoying(long projectId) {
        final long lastUpdateTimeByProjectId = PreferencesModule.getRatingGatherPrefs(mAppContext)
                .getLastUpdateTimeByProjectId(projectId);
        // Example: a last update 10 days ago gives 864,000,000 ms, below TWO_WEEKS, so this is
        // false; exactly 14 days gives true because the test is >=.
        return System.currentTimeMillis() - lastUpdateTimeByProjectId >= TWO_WEEKS;
    }

    private boolean notTrainingPool(TaskSuitePool taskSuitePool) {
        return !taskSuitePool.trainingDetails(ProxyCommonTaskDataResolver.INSTANCE).isTraining();
    }

    private boolean projectCanBeGraded(ExtTec extTec) {
        return extTec.isNeedGrade();
    }

    private boolean suggestToRate(TaskSuitePool taskSuitePool, boolean isLastPrediction, ExtTec extTec) {
        // isLastPrediction is tested first, so when it is false none of the grading checks run.
        return isLastPrediction && canBeGradedNow(taskSuitePool, extTec);
    }

    public Single<ProjectRateData> requestRateProject(final TaskSuitePool taskSuitePool, final boolean isLastPrediction) {
        // The map always keeps the given pool and varies only the flag; an error from the provider
        // passes through the Single without a ProjectRateData.
        return mTaskSuitePoolProvider.provideLocalOrRemoteExtTecRx(taskSuitePool.getPoolId(), -1).map((ExtTecData extTecData) ->
                new ProjectRateData(taskSuitePool, suggestToRate(taskSuitePool, isLastPrediction, extTecData.getExtTec())));
    }
}
