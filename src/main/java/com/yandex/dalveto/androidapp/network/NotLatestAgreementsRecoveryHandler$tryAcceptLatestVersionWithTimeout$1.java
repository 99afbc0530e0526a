package com.yandex.dalveto.androidapp.network;

import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsAcceptResult;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog;

import io.reactivex.Single;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to show() on one dialog instance. Each invoke shows that same dialog again.
 */
final class NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$1 extends FunctionReferenceImpl implements Function0 {
    NotLatestAgreementsRecoveryHandler$tryAcceptLatestVersionWithTimeout$1(AgreementsDialog dialog) {
        super(0, dialog, AgreementsDialog.class, "show", "show()Lio/reactivex/Single;", 0);
    }

    @Override
    public final Single<AgreementsAcceptResult> invoke() {
        return ((AgreementsDialog)this.receiver).show();
    }
}
