/*
 * Decides whether a request that failed with HTTP 403 can be retried after the user accepts the
 * latest agreements. test holds the handler's monitor and asks RuntimeAgreementInteractor for the
 * current status. Only if the agreements are not accepted does it show AgreementsDialog on the
 * main thread, while the calling thread blocks for the answer. The dialog's result travels through
 * a SingleSubject, and the small nested classes are the callbacks of that Rx chain. Each wait is
 * capped at ten seconds.
 */
package com.yandex.dalveto.androidapp.network;

import android.annotation.SuppressLint;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.di.InjectManager;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsAcceptResult;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.interactors.RuntimeAgreementInteractor;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog;
import com.yandex.dalveto.androidapp.errors.exceptions.network.ConnectionErrors;
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoConnectException;
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.SingleSubject;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NotLatestAgreementsRecoveryHandler implements Predicate<Throwable> {
    @SuppressLint("CheckResult")
    private boolean tryAcceptLatestVersionWithTimeout() {
        final SingleSubject subject = SingleSubject.create();
        AgreementsDialog agreementsDialog = new AgreementsDialog();
        AtomicBoolean resultConsumed = new AtomicBoolean(false);
        ShowDialogReference showFunction = new ShowDialogReference(agreementsDialog);
        // Single.defer calls show() when the subscription starts on the main thread. doOnEvent
        // marks any success or error as consumed, and doFinally covers the case where the chain
        // ends with neither.
        Single.defer(new FunctionCallable(showFunction)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnEvent(new MarkResultConsumed<>(resultConsumed)).doFinally(new DismissIfNoResult(resultConsumed, agreementsDialog, subject)).subscribe(new ForwardAcceptResult(subject), new ForwardErrorAsRefusal(subject));
        Object accepted = subject.timeout(10L, TimeUnit.SECONDS).doOnSuccess(ThrowIfNotAccepted.INSTANCE).onErrorResumeNext(AgreementErrorMapper.INSTANCE).blockingGet();
        return (Boolean)accepted;
    }

    private boolean updateAgreementsStatusWithTimeout() {
        InjectManager injectManager = DalvetoApplication.getInjectManager();
        // A failed or slow status check becomes true and is treated as accepted, so no dialog is
        // shown and test returns false.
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

    /**
     * Adapts the Kotlin function to a Callable, so Single.defer creates the dialog Single anew at
     * subscription time.
     */
    static final class FunctionCallable implements Callable {
        private final Function0 function;

        FunctionCallable(Function0 newFunction) {
            this.function = newFunction;
        }

        @Override
        public final Object call() {
            return this.function.invoke();
        }
    }

    /**
     * Bound reference to the dialog's show method; the constructor arguments give arity zero, the
     * receiver, its class, the method name and its signature.
     */
    static final class ShowDialogReference extends FunctionReferenceImpl implements Function0 {
        ShowDialogReference(AgreementsDialog dialog) {
            super(0, dialog, AgreementsDialog.class, "show", "show()Lio/reactivex/Single;", 0);
        }

        @Override
        public final Single<AgreementsAcceptResult> invoke() {
            return ((AgreementsDialog)this.receiver).show();
        }
    }

    static final class MarkResultConsumed<T1, T2> implements BiConsumer<AgreementsAcceptResult, Throwable> {
        final AtomicBoolean resultConsumed;

        MarkResultConsumed(AtomicBoolean resultConsumed) {
            this.resultConsumed = resultConsumed;
        }

        @Override
        public final void accept(AgreementsAcceptResult result, Throwable error) {
            // Set for both outcomes, so DismissIfNoResult can tell whether the dialog produced
            // anything.
            this.resultConsumed.set(true);
        }
    }

    static final class DismissIfNoResult implements Action {
        final AtomicBoolean resultConsumed;
        final AgreementsDialog agreementsDialog;
        final SingleSubject subject;

        DismissIfNoResult(AtomicBoolean resultConsumed, AgreementsDialog agreementsDialog, SingleSubject subject) {
            this.resultConsumed = resultConsumed;
            this.agreementsDialog = agreementsDialog;
            this.subject = subject;
        }

        @Override
        public final void run() {
            // Runs only when the chain ended without a result, for example when it was disposed.
            // The dialog is closed and the wait is released with TRUE, which counts as accepted.
            if (!this.resultConsumed.get()) {
                this.agreementsDialog.dismiss();
                this.subject.onSuccess(Boolean.TRUE);
            }

        }
    }

    static final class ForwardAcceptResult<T> implements Consumer<AgreementsAcceptResult> {
        final SingleSubject subject;

        ForwardAcceptResult(SingleSubject subject) {
            this.subject = subject;
        }

        @Override
        public final void accept(AgreementsAcceptResult result) {
            // Only SUCCESS counts as acceptance; any other result sends false.
            this.subject.onSuccess(result == AgreementsAcceptResult.SUCCESS);
        }
    }

    static final class ForwardErrorAsRefusal<T> implements Consumer<Throwable> {
        final SingleSubject subject;

        ForwardErrorAsRefusal(SingleSubject subject) {
            this.subject = subject;
        }

        @Override
        public final void accept(Throwable error) {
            // A dialog error counts as refusal, which ThrowIfNotAccepted later turns into a
            // failure.
            this.subject.onSuccess(Boolean.FALSE);
        }
    }

    static final class ThrowIfNotAccepted<T> implements Consumer<Boolean> {
        public static final ThrowIfNotAccepted INSTANCE = new ThrowIfNotAccepted<>();

        ThrowIfNotAccepted() {
        }

        @Override
        public final void accept(Boolean it) {
            if (!it) {
                throw new RuntimeException("the latest version of the agreement is not accepted");
            }
        }
    }

    static final class AgreementErrorMapper<T, R> implements Function<Throwable, SingleSource<? extends Boolean>> {
        public static final AgreementErrorMapper INSTANCE = new AgreementErrorMapper<>();

        AgreementErrorMapper() {
        }

        @Override
        public final SingleSource<? extends Boolean> apply(Throwable t) {
            // Throws instead of returning a source, so every error in the wait, including a
            // refusal or a timeout, fails with this exception attached.
            throw new DalvetoConnectException(ConnectionErrors.AGREEMENT_ERROR, "the latest version of the agreement is not accepted", t);
        }
    }
}
