package com.yandex.dalveto.androidapp.network;

import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog;

import io.reactivex.functions.Action;
import io.reactivex.subjects.SingleSubject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs only if neither success nor error was recorded. It then dismisses the dialog and completes
 * the subject with true.
 */
final class NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$3 implements Action {
    final AtomicBoolean $resultConsumed;
    final AgreementsDialog $agreementsDialog;
    final SingleSubject $subject;

    NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$3(AtomicBoolean $resultConsumed, AgreementsDialog $agreementsDialog, SingleSubject $subject) {
        this.$resultConsumed = $resultConsumed;
        this.$agreementsDialog = $agreementsDialog;
        this.$subject = $subject;
    }

    @Override
    public final void run() {
        if (!this.$resultConsumed.get()) {
            this.$agreementsDialog.dismiss();
            this.$subject.onSuccess(Boolean.TRUE);
        }

    }
}
