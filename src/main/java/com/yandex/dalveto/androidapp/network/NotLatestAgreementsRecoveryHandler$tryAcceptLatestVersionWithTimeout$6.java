package com.yandex.dalveto.androidapp.network;

import io.reactivex.functions.Consumer;

/**
 * Turns false into an exception, so callers only ever see true or an error.
 */
final class NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$6<T> implements Consumer<Boolean> {
    public static final NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$6 INSTANCE = new NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$6<>();

    NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$6() {
    }

    @Override
    public final void accept(Boolean it) {
        if (!it) {
            throw new RuntimeException("the latest version of the agreement is not accepted");
        }
    }
}
