/*
 * Background worker that refreshes user data and then environment data, but only when the user is
 * signed in. The constructor fills the three service fields through the main component, so they
 * are set before getWorkSingle runs; enqueue schedules the work under its TAG.
 */
package com.yandex.dalveto.androidapp.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest;
import com.yandex.dalveto.androidapp.utils.work.BaseJob;

import timber.log.Timber;

import io.reactivex.Single;

public class UpdateUserInfoWork extends BaseJob {
    private static final String TAG = "UpdateUserInfoWork";

    auth.AuthService authService;

    UserManager userManager;

    EnvInteractor envInteractor;

    public UpdateUserInfoWork(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        DalvetoApplication.getInjectManager().getMainComponent().inject(this);
    }

    public static void enqueue() {
        Timber.d("%s.enqueue", TAG);
        BackgroundWorkRequest.workRequest(UpdateUserInfoWork.class)
                .withNetwork()
                .enqueueUnique(TAG);
    }

    @NonNull
    @Override
    protected Single getWorkSingle() {
        // If authorized() emits false, the filter empties the chain and toSingle turns it into
        // success. If it emits true, userManager.fetch and then envInteractor.fetch(false) run in
        // sequence and their result is replaced by success, while any error they raise passes
        // through unchanged.
        return authService.authorized()
                .filter(isAuthorized -> isAuthorized)
                .flatMapSingleElement(isAuthorized -> userManager.fetch())
                .flatMapSingleElement(user -> envInteractor.fetch(false))
                .map(env -> ListenableWorker.Result.success())
                .toSingle(ListenableWorker.Result.success());
    }
}
