/*
 * Contract the presenter uses to keep the dialog's call place and ids, record when the dialog was
 * shown, and submit grades as a Completable.
 */
package com.yandex.dalveto.androidapp.dialogs.rating;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingData;

import io.reactivex.Completable;

interface RatingGatherModel {

    Completable processResults(@NonNull RatingData ratingData);

    void putCurrentTsForProject();

    CallPlace getCallPlace();

    void initArguments(CallPlace callPlace, long poolId, long projectId);
}
