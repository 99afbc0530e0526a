/*
 * Asks the server whether a referral code is valid. checkReferralCode POSTs a JSON object holding
 * the code to the validate path, reads the boolean valid field from the response body, and returns
 * it as a Single. Any failure from the request or the parsing goes to onErrorResumeNext, together
 * with what VALIDATE_REFERRAL_CODE_ERROR.wrapSingle() supplies.
 */
package com.yandex.dalveto.androidapp.support.referral;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.network.APIRequestKt;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import io.reactivex.Single;

import org.json.JSONObject;

public final class ReferralCodeValidationApiRequests {

    private static final String CHECK_REFERRAL_CODE_PATH = "/api/referral/validate";

    /**
     * Holds no state or methods and exists only as a shared instance.
     */
    public static final Companion Companion = new Companion(null);

    public final Single<Boolean> checkReferralCode(String code) {
        APIRequest<Boolean> build = APIRequestKt.build(new APIRequest.Builder<Boolean>()
                .withMethod(APIRequest.Method.POST)
                .withPath(CHECK_REFERRAL_CODE_PATH)
                .withData(JSONUtils.singletonObject("code", code)),
                new Function1() {
                    @Override
                    public Object invoke(Object it) {
                        try {
                            // A body without a boolean valid field throws a JSONException, a
                            // checked exception that invoke cannot declare.
                            return new JSONObject((String) it).getBoolean("valid");
                        } catch (Throwable thrown) {
                            // rethrow throws first, so this throw is never reached, but it lets
                            // the compiler accept the branch as one that returns nothing.
                            throw rethrow(thrown);
                        }
                    }
                });

        Single<Boolean> onErrorResumeNext = build.runRx().onErrorResumeNext(ApiRequestError.VALIDATE_REFERRAL_CODE_ERROR.wrapSingle());
        return onErrorResumeNext;
    }

    // Rethrows the given throwable unchanged, checked exceptions included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates.
        // At the call site T is inferred as RuntimeException, so no throws clause is needed there.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        /* synthetic */ public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
