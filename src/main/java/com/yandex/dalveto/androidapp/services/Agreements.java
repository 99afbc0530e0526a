/*
 * Answers whether the current worker has accepted the latest EULA and mobile license agreement
 * revisions. The constructor picks a checker once. Without a worker component, every check fails
 * with an error; otherwise injection fills env and workerManager, and the check refreshes both
 * before comparing revisions. updateAcceptanceStatus runs the chosen check on the io scheduler.
 */
package com.yandex.dalveto.androidapp.services;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class Agreements {

    Env env;

    WorkerManager workerManager;

    private final AcceptanceChecker acceptanceChecker;


    public Agreements() {
        final WorkerComponent workerComponent = DalvetoApplication.getInjectManager().getWorkerComponent();
        if (workerComponent == null) {
            acceptanceChecker = () -> Single.error(new Exception("Not a worker"));

        } else {
            workerComponent.inject(this);
            acceptanceChecker = this::checkWorkerAgreements;

        }
    }

    public Agreements(WorkerComponent workerComponent) {
        workerComponent.inject(this);
        acceptanceChecker = this::checkWorkerAgreements;
    }

    private Single<Boolean> checkWorkerAgreements() {
        // Waits for both the worker fetch and the remote environment, and an error from either
        // source fails the result. The zipped values are not used: the comparison reads revisions
        // from the fields afterwards.
        return Single.zip(
                workerManager.fetch(), env.provideRemote(), (worker, env) -> isLatestVersionsAccepted());
    }

    private boolean isLatestVersionsAccepted() {
        return isEulaAccepted() &&
                isMobileAgreementAccepted();
    }

    private boolean isEulaAccepted() {
        return workerManager.getAcceptedEula() >= env.getEulaRevision();
    }

    public boolean isMobileAgreementAccepted() {
        return workerManager.getAcceptedLicenseAgreement() >= env.getMobileLicenseAgreementRevision();
    }

    public Single<Boolean> updateAcceptanceStatus() {
        return acceptanceChecker.check().subscribeOn(Schedulers.io());
    }

    private interface AcceptanceChecker {
        Single<Boolean> check();
    }

}
