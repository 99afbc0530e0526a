package com.yandex.dalveto.androidapp.network;

import android.annotation.SuppressLint;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.di.InjectManager;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.interactors.RuntimeAgreementInteractor;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog;
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.SingleSubject;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Retry predicate for 403 responses caused by agreements the user has not accepted yet.
 */
public final class NotLatestAgreementsRecoveryHandler implements Predicate<Throwable> {
    @SuppressLint("CheckResult")
    private boolean tryAcceptLatestVersionWithTimeout() {
        // Collects the dialog outcome so the calling thread can wait for it with a timeout.
        final SingleSubject subject = SingleSubject.create();
        AgreementsDialog agreementsDialog = new AgreementsDialog();
        AtomicBoolean resultConsumed = new AtomicBoolean(false);
        NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$1 showFunction = new NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$1(agreementsDialog);
        // The dialog is created and observed on the main thread, while the caller blocks below.
        Single.defer(new NotLatestAgreementsRecoveryHandler$sam$java_util_concurrent_Callable$0(showFunction)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnEvent(new NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$2<>(resultConsumed)).doFinally(new NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$3(resultConsumed, agreementsDialog, subject)).subscribe(new NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$4(subject), new NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$5(subject));
        // Waits at most 10 seconds. A refusal or a timeout becomes an exception, so the method
        // either returns true or throws.
        Object accepted = subject.timeout(10L, TimeUnit.SECONDS).doOnSuccess(NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$6.INSTANCE).onErrorResumeNext(NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$7.INSTANCE).blockingGet();
        return (Boolean)accepted;
    }

    private boolean updateAgreementsStatusWithTimeout() {
        InjectManager injectManager = DalvetoApplication.getInjectManager();
        // A failed or timed-out check counts as accepted, so no dialog is shown and no retry is
        // made.
        Object accepted = RuntimeAgreementInteractor.INSTANCE.checkVersion(true).timeout(10L, TimeUnit.SECONDS).onErrorReturnItem(true).blockingGet();
        return (Boolean)accepted;
    }

    @Override
    public final boolean test(Throwable e) {
        if (e instanceof DalvetoHttpException && ((DalvetoHttpException)e).getStatusCode() == 403) {
            synchronized (this) {
                // retry only when the latest agreements were not accepted yet and the user accepts them now
                if (!updateAgreementsStatusWithTimeout() && tryAcceptLatestVersionWithTimeout()) {
                    return true;
                }
            }
        }
        return false;
    }
}
