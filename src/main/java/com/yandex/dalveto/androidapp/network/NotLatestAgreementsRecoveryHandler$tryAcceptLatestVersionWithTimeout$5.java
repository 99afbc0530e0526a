package com.yandex.dalveto.androidapp.network;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.SingleSubject;

/**
 * A dialog error becomes false rather than an error on the subject.
 */
final class NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$5<T> implements Consumer<Throwable> {
    final SingleSubject $subject;

    NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$5(SingleSubject $subject) {
        this.$subject = $subject;
    }

    @Override
    public final void accept(Throwable error) {
        this.$subject.onSuccess(Boolean.FALSE);
    }
}
