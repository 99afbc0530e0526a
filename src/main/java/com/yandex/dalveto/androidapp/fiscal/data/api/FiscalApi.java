/*
 * Issues the two GET requests of the fiscal identification API for the current worker, one for
 * identification status and one for verification documents. Each request is built from a path and
 * a method, gets a deserializer that turns the response body string into a domain entity through
 * the matching converter singleton, and runs as a Single. Any failure is replaced through
 * onErrorResumeNext by the request-specific ApiRequestError wrapper. The two nested classes adapt
 * each converter's deserialize method to the Function1 shape the request builder takes.
 */
package com.yandex.dalveto.androidapp.fiscal.data.api;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.fiscal.data.api.converters.FiscalIdentificationStatusConverter;
import com.yandex.dalveto.androidapp.fiscal.data.api.converters.VerificationDocumentsConverter;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationDocuments;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.network.APIRequestKt;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FiscalApi {
    public final Single<FiscalIdentificationStatus> fetchIdentificationStatus() {
        // Errors from building, transport or deserialization all go to the
        // FETCH_FISCAL_IDENTIFICATION_STATUS_FOR_WORKER wrapper, which decides what subscribers
        // receive instead.
        Single status = APIRequestKt.build(new APIRequest.Builder<>().withPath("/api/new/fiscal-identification/workers/current/status").withMethod(APIRequest.Method.GET), new IdentificationStatusDeserializer(FiscalIdentificationStatusConverter.INSTANCE)).runRx().onErrorResumeNext(ApiRequestError.FETCH_FISCAL_IDENTIFICATION_STATUS_FOR_WORKER.wrapSingle());
        Intrinsics.checkNotNullExpressionValue(status, "APIRequest.Builder<Fisca…_FOR_WORKER.wrapSingle())");
        return status;
    }

    public final Single<VerificationDocuments> fetchVerificationDocuments() {
        Single documents = APIRequestKt.build(new APIRequest.Builder<>().withPath("/api/new/fiscal-identification/workers/current/verification").withMethod(APIRequest.Method.GET), new VerificationDocumentsDeserializer(VerificationDocumentsConverter.INSTANCE)).runRx().onErrorResumeNext(ApiRequestError.FETCH_VERIFICATION_DOCUMENTS_FOR_WORKER.wrapSingle());
        Intrinsics.checkNotNullExpressionValue(documents, "APIRequest.Builder<Verif…_FOR_WORKER.wrapSingle())");
        return documents;
    }

    /**
     * Bound reference to FiscalIdentificationStatusConverter.deserialize: the super call records
     * arity 1, the receiver, its class, the method name and its JVM descriptor, and invoke
     * forwards to that receiver.
     */
    static final class IdentificationStatusDeserializer extends FunctionReferenceImpl implements Function1<String, FiscalIdentificationStatus> {
        IdentificationStatusDeserializer(FiscalIdentificationStatusConverter fiscalIdentificationStatusConverter) {
            super(1, fiscalIdentificationStatusConverter, FiscalIdentificationStatusConverter.class, "deserialize",
                    "deserialize(Ljava/lang/String;)Lcom/yandex/dalveto/androidapp/fiscal/domain/entities/FiscalIdentificationStatus;",
                    0);
        }

        @Override
        public final FiscalIdentificationStatus invoke(String json) {
            // The name p1 appears only in the message of a failed null check.
            Intrinsics.checkNotNullParameter(json, "p1");
            return ((FiscalIdentificationStatusConverter) this.receiver).deserialize(json);
        }
    }

    /**
     * Same adapter shape as above, bound to VerificationDocumentsConverter.deserialize.
     */
    static final class VerificationDocumentsDeserializer extends FunctionReferenceImpl implements Function1<String, VerificationDocuments> {
        VerificationDocumentsDeserializer(VerificationDocumentsConverter verificationDocumentsConverter) {
            super(1, verificationDocumentsConverter, VerificationDocumentsConverter.class, "deserialize",
                    "deserialize(Ljava/lang/String;)Lcom/yandex/dalveto/androidapp/fiscal/domain/entities/VerificationDocuments;",
                    0);
        }

        @Override
        public final VerificationDocuments invoke(String json) {
            Intrinsics.checkNotNullParameter(json, "p1");
            return ((VerificationDocumentsConverter) this.receiver).deserialize(json);
        }
    }
}
