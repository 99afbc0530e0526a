package com.yandex.dalveto.androidapp.fiscal.data.api;

import com.yandex.dalveto.androidapp.fiscal.data.api.converters.FiscalIdentificationStatusConverter;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function object for the method reference FiscalIdentificationStatusConverter::deserialize. The
 * name and JVM signature passed to super describe that target and must match it.
 */
final class FiscalApi$fetchIdentificationStatus$1 extends FunctionReferenceImpl implements Function1<String, FiscalIdentificationStatus> {
    FiscalApi$fetchIdentificationStatus$1(FiscalIdentificationStatusConverter fiscalIdentificationStatusConverter) {
        super(1, fiscalIdentificationStatusConverter, FiscalIdentificationStatusConverter.class, "deserialize",
                "deserialize(Ljava/lang/String;)Lcom/yandex/dalveto/androidapp/fiscal/domain/entities/FiscalIdentificationStatus;",
                0);
    }

    @Override
    public final FiscalIdentificationStatus invoke(String json) {
        // A null body is rejected with the parameter name "p1".
        Intrinsics.checkNotNullParameter(json, "p1");
        return ((FiscalIdentificationStatusConverter) this.receiver).deserialize(json);
    }
}
