package com.yandex.dalveto.androidapp.network;

import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsAcceptResult;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.SingleSubject;

/**
 * Only SUCCESS counts as accepted; every other result becomes false.
 */
final class NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$4<T> implements Consumer<AgreementsAcceptResult> {
    final SingleSubject $subject;

    NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$4(SingleSubject $subject) {
        this.$subject = $subject;
    }

    @Override
    public final void accept(AgreementsAcceptResult result) {
        this.$subject.onSuccess(result == AgreementsAcceptResult.SUCCESS);
    }
}
