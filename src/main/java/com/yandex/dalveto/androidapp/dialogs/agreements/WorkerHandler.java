/*
 * AgreementsHandler for a worker. It compares the environment's current EULA and license revisions
 * with those the worker accepted. On acceptance it records both revisions, then hands the emitter
 * either true or the EULA error after showing that error to the user.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.yandex.dalveto.androidapp.dialogs.InvalidPhoneDialogFactory;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import io.reactivex.functions.Consumer;
import io.b.j.e_2;

public class WorkerHandler implements AgreementsDialog.AgreementsHandler {

    Env env;
    WorkerManager workerManager;

    public WorkerHandler(WorkerComponent component) {
        component.inject(this);
    }

    @Override
    public boolean showTerms() {
        // Shown only when the environment is ahead: a current revision of 3 against an accepted 2
        // shows the terms, while an equal or lower one skips them; showLicense compares the
        // license revisions the same way.
        return env.getEulaRevision() > workerManager.getAcceptedEula();
    }

    @Override
    public boolean showLicense() {
        return env.getMobileLicenseAgreementRevision() > workerManager.getAcceptedLicenseAgreement();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onPositiveClick(e_2<Boolean> emitter, Activity activity) {
        // The license revision is written first, before and regardless of the EULA outcome.
        workerManager.setAcceptedLicenseAgreement(env.getMobileLicenseAgreementRevision());

        // The first lambda passes true to the emitter on success; the second shows the error to
        // the user and then passes it on. The value a() returns is not kept, which the CheckResult
        // suppression covers.
        workerManager.setAcceptedEulaCompletable(env.getEulaRevision())
                .a(() -> emitter.c_(true), throwable -> {
                    // Missing or duplicated secure phone errors open InvalidPhoneDialogFactory
                    // with the exception code's name instead of the standard handling; other
                    // categories go to the standard handlers, with SET_ACCEPTED_EULA passed along.
                    new StandardErrorHandlers(
                            SimpleStandardErrorsView.create(activity)
                    ).handleWithOverride(throwable, CollectionUtils.enumMapOf(
                            ErrorCategory.class,
                            ErrorCategory.SECURE_PHONE_MISSING,
                                (Consumer<DalvetoAppException>) exception -> InvalidPhoneDialogFactory.show(
                                        activity,
                                        exception.getCode().name(),
                                        false
                                ),
                            ErrorCategory.SECURE_PHONE_DUPLICATION,
                                (Consumer<DalvetoAppException>) exception -> InvalidPhoneDialogFactory.show(
                                        activity,
                                        exception.getCode().name(),
                                        false
                                )
                    ), InteractorError.SET_ACCEPTED_EULA);

                    // Every failure reaches the emitter wrapped as SET_ACCEPTED_EULA, including
                    // the two phone cases, so the caller's flow fails either way.
                    emitter.a(InteractorError.SET_ACCEPTED_EULA.wrap(throwable));
                });

    }

}
