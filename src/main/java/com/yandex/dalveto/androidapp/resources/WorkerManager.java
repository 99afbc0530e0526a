/*
 * Declares the operations on the app's Worker: plain boolean and int queries alongside RxJava
 * Single, Completable and Observable calls for fetching, accepting agreements by version, updating
 * and deleting the account.
 */
package com.yandex.dalveto.androidapp.resources;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;

public interface WorkerManager {
    boolean isValid();

    boolean isValid(Worker worker);

    Worker getWorker();

    Single<Worker> fetch();

    boolean workerHasSomeMoney(boolean inFirstPlace);

    Completable acceptLicenseAgreement(int version);

    void setAcceptedLicenseAgreement(int version);

    int getAcceptedLicenseAgreement();

    Completable acceptEula(int version);

    int getAcceptedEula();

    Completable acceptSelfEmployedEula(int version);

    int getAcceptedSelfEmployedEula();

    Observable<Worker> workerUpdates();

    void requestWorkerReFetch();

    void refreshWorkerBalance(@NonNull AssignmentExecutionAction nextTaskCommand);

    Completable updateWorker(
            Worker worker);

    Completable setAdultAllowed(boolean adultAllowed);

    /**
     * Raw Single with no type argument, so subscribers receive Object values and must cast;
     * deleteAccount below is typed the same way.
     */
    Single fetchIsSecurePhoneValid();

    boolean isEditableWorker();

    Single deleteAccount();
}
