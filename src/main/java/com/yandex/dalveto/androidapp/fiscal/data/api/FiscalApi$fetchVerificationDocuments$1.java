package com.yandex.dalveto.androidapp.fiscal.data.api;

import com.yandex.dalveto.androidapp.fiscal.data.api.converters.VerificationDocumentsConverter;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationDocuments;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function object for the method reference VerificationDocumentsConverter::deserialize. The name
 * and JVM signature passed to super must match that method.
 */
final class FiscalApi$fetchVerificationDocuments$1 extends FunctionReferenceImpl implements Function1<String, VerificationDocuments> {
    FiscalApi$fetchVerificationDocuments$1(VerificationDocumentsConverter verificationDocumentsConverter) {
        super(1, verificationDocumentsConverter, VerificationDocumentsConverter.class, "deserialize",
                "deserialize(Ljava/lang/String;)Lcom/yandex/dalveto/androidapp/fiscal/domain/entities/VerificationDocuments;",
                0);
    }

    @Override
    public final VerificationDocuments invoke(String json) {
        // A null body is rejected with the parameter name "p1".
        Intrinsics.checkNotNullParameter(json, "p1");
        return ((VerificationDocumentsConverter) this.receiver).deserialize(json);
    }
}
