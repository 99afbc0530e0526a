/*
 * Agreements handler for the case where a worker component exists; the component injects its
 * interactor. The interactor decides which agreements to show. When the user agrees, the
 * acceptance is sent on the io scheduler and the dialog's subject is resolved from the outcome.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.presentation;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsAcceptResult;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;

import io.reactivex.Single;

import io.reactivex.subjects.SingleSubject;

import io.reactivex.schedulers.Schedulers;

public class WorkerHandler implements AgreementsDialog.AgreementsHandler {

    /**
     * Injected by the worker component in the constructor; used both to fetch and to accept
     * agreements.
     */
    AgreementsInteractor agreementsInteractor;

    public WorkerHandler(WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }

    @SuppressLint("CheckResult")   //FIXME: has lack of view lifecycle managmnt
    @Override
    public void onPositiveClick(SingleSubject agreementsInitializationSubject, Activity activity) {
        // On success the subject gets SUCCESS. On error the standard handlers, bound to the
        // activity, run with an override: the WORKER_BLOCKED category still resolves SUCCESS and
        // shows a toast, so the show() chain completes normally, while every other category
        // forwards the error to the subject.
        agreementsInteractor.acceptAgreements()
                .subscribeOn(Schedulers.io())
                .subscribe(() -> agreementsInitializationSubject.onSuccess(AgreementsAcceptResult.SUCCESS),
                        (e -> new StandardErrorHandlers(SimpleStandardErrorsView.create(activity))
                                .handleWithOverride(e,
                                        errorCategory -> {
                                            if (errorCategory == ErrorCategory.WORKER_BLOCKED) {
                                                return (event) -> {
                                                    agreementsInitializationSubject.onSuccess(AgreementsAcceptResult.SUCCESS);
                                                    DalvetoToast.show(activity, R.string.worker_missed_edit_authority_message);
                                                };
                                            }
                                            return agreementsInitializationSubject::onError;
                                        },
                                        InteractorError.SET_ACCEPTED_EULA)));
    }

    @Override
    public Single resolveAgreementsToShow() {
        // Emits the flags that show() casts to AgreementsUpdateData.
        return agreementsInteractor.getAgreementsToShow();
    }
}
