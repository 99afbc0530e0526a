package com.yandex.dalveto.androidapp.network;

import com.yandex.dalveto.androidapp.errors.exceptions.network.ConnectionErrors;
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoConnectException;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Any error, including the 10-second timeout, is rethrown as an AGREEMENT_ERROR connection error
 * that keeps the cause.
 */
final class NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$7<T, R> implements Function<Throwable, SingleSource<? extends Boolean>> {
    public static final NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$7 INSTANCE = new NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$7<>();

    NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$7() {
    }

    @Override
    public final SingleSource<? extends Boolean> apply(Throwable t) {
        throw new DalvetoConnectException(ConnectionErrors.AGREEMENT_ERROR, "the latest version of the agreement is not accepted", t);
    }
}
