package com.yandex.dalveto.androidapp.network;

import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsAcceptResult;

import io.reactivex.functions.BiConsumer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Marks that the dialog produced a success or an error, so the finally action leaves the subject
 * alone.
 */
final class NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$2<T1, T2> implements BiConsumer<AgreementsAcceptResult, Throwable> {
    final AtomicBoolean $resultConsumed;

    NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$2(AtomicBoolean $resultConsumed) {
        this.$resultConsumed = $resultConsumed;
    }

    @Override
    public final void accept(AgreementsAcceptResult result, Throwable error) {
        this.$resultConsumed.set(true);
    }
}
