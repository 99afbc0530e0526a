/*
 * Keeps the call place, pool id and project id set by initArguments, and uses them for two side
 * effects. One submits a RatingGatherResult through the injected API requests. The other stores
 * the current time as the project's last show time in the rating preferences. The injected fields
 * are filled from the worker component in the constructor. initArguments has to run before the
 * other methods, otherwise the ids are still 0 and the call place null.
 */
package com.yandex.dalveto.androidapp.dialogs.rating;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.preferences.RatingGatherPrefs;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingData;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherAPIRequests;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherResult;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import javax.inject.Inject;

import io.reactivex.Completable;

public class RatingGatherModelImpl implements RatingGatherModel {


    @Inject
    DateTimeProvider dateTimeProvider;
    @Inject
    RatingGatherAPIRequests ratingGatherAPIRequests;
    @Inject
    RatingGatherPrefs ratingGatherPrefs;

    private CallPlace callPlace;
    private long poolId;
    private long projectId;

    RatingGatherModelImpl(WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public Completable processResults(@NonNull final RatingData ratingData) {
        // Combines the stored arguments with the grades; the returned Completable is the request
        // itself and does nothing until the caller subscribes.
        final RatingGatherResult result = new RatingGatherResult(projectId, poolId, callPlace, ratingData);
        return ratingGatherAPIRequests.submitProjectRating(result);
    }

    @Override
    public void putCurrentTsForProject() {
        // Keyed by project id, so each project keeps its own last show time.
        ratingGatherPrefs.edit().putLastShowTime(projectId, dateTimeProvider.now()).apply();
    }

    @Override
    public CallPlace getCallPlace() {
        return callPlace;
    }

    @Override
    public void initArguments(final CallPlace place, final long poolId, final long projectId) {
        this.callPlace = place;
        this.poolId = poolId;
        this.projectId = projectId;
    }
}
