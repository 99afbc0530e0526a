/*
 * Holds the application component and two replaceable child components, one for the worker and one
 * for the profile. getWorkerComponent() builds the worker component lazily, and only while the
 * user manager reports a worker; it stays until resetWorkerComponent() clears it. The three worker
 * methods share one lock on this instance. The profile component is only stored: callers build it,
 * pass it to initProfileComponent() and clear it with resetProfileComponent().
 */
package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileComponent;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator;
import com.yandex.dalveto.androidapp.resources.DalvetoWorkerManager;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.UserAPIRequests;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.worker.WorkerAPIRequests;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule;

public class DalvetoInjectManager implements InjectManager {

    private final DalvetoApplicationComponent dalvetoApplicationComponent;
    private final Context applicationContext;

    /**
     * Null until it is built for a worker user, and null again after resetWorkerComponent().
     */
    private WorkerComponent workerComponent;
    private ProfileComponent profileComponent;

    public DalvetoInjectManager(Context context, DalvetoApplicationComponent dalvetoApplicationComponent) {
        applicationContext = context;
        this.dalvetoApplicationComponent = dalvetoApplicationComponent;
    }

    @Override
    public synchronized WorkerComponent getWorkerComponent() {
        final UserManager userManager = dalvetoApplicationComponent.getUserManager();
        // If no component exists and the user is not a worker, nothing is built and null is
        // returned. An existing component is returned as is, without checking the worker status
        // again.
        if (workerComponent == null && userManager.isWorker()) {
            initWorkerComponent(userManager);
        }
        return workerComponent;
    }

    @Override
    public synchronized WorkerManager initWorkerComponent(UserManager userManager) {
        final ProfileValidator profileValidator = dalvetoApplicationComponent.getProfileValidator();
        final UserAPIRequests userAPIRequests = dalvetoApplicationComponent.getUserAPIRequests();
        final WorkerPrefs workerPrefs = dalvetoApplicationComponent.getWorkerPrefs();
        // Created here rather than taken from the application component, so each rebuild gets its
        // own WorkerAPIRequests.
        final WorkerAPIRequests workerAPIRequests = new WorkerAPIRequests();

        final DalvetoWorkerManager workerManager = new DalvetoWorkerManager(userManager, profileValidator, userAPIRequests, workerAPIRequests, workerPrefs);
        workerComponent = dalvetoApplicationComponent.plus(new WorkerModule(workerManager));
        return workerManager;
    }

    @Override
    public synchronized void resetWorkerComponent() {
        workerComponent = null;
    }

    @NonNull
    @Override
    public DalvetoApplicationComponent getMainComponent() {
        return dalvetoApplicationComponent;
    }

    @Override
    public ProfileComponent getProfileComponent() {
        return profileComponent;
    }

    @Override
    public void initProfileComponent(@NonNull ProfileComponent profileComponent) {
        this.profileComponent = profileComponent;
    }

    @Override
    public void resetProfileComponent() {
        this.profileComponent = null;
    }
}
