/*
 * Parses a JSON string into a VerificationDocuments object. The registration and residence
 * addresses are passed to FiasAddressConverter and the passport to PassportConverter, while the
 * INN and SNILS numbers are read as plain strings. A residence address is read only when
 * liveWhereRegistered is false; otherwise it is null. Any JSONException from a missing or wrongly
 * typed field is rethrown unwrapped through sneakyThrow, so callers meet it as an undeclared
 * exception.
 */
package com.yandex.dalveto.androidapp.fiscal.data.api.converters;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiasAddress;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.Passport;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationDocuments;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerificationDocumentsConverter {

    /**
     * Every object built by deserialize gets this uid whatever the JSON holds, so all parsed
     * documents share id 1.
     */
    public static final long DEFAULT_UID = 1L;

    public static final VerificationDocumentsConverter INSTANCE = new VerificationDocumentsConverter();

    private VerificationDocumentsConverter() {
        // prevent instantiation
    }

    public final VerificationDocuments deserialize(String json) {
        try {
            JSONObject root = new JSONObject(json);

            JSONObject registrationJson = root.getJSONObject("registration");
            FiasAddress registrationAddress = FiasAddressConverter.INSTANCE.deserialize(registrationJson);

            boolean liveWhereRegistered = root.getBoolean("liveWhereRegistered");

            // When liveWhereRegistered is true the "residence" key is never read and may be
            // absent. When it is false the key must exist, or getJSONObject throws.
            FiasAddress residenceAddress = liveWhereRegistered
                    ? null
                    : FiasAddressConverter.INSTANCE.deserialize(root.getJSONObject("residence"));

            Passport passport = PassportConverter.INSTANCE.deserialize(root.getJSONObject("passport"));

            String innNumber = root.getString("innNumber");
            String snilsNumber = root.getString("snilsNumber");

            return new VerificationDocuments(
                    DEFAULT_UID,
                    registrationAddress,
                    liveWhereRegistered,
                    residenceAddress,
                    passport,
                    innNumber,
                    snilsNumber
            );
        } catch (JSONException e) {
            // The throw keyword satisfies the compiler's need for a return value; sneakyThrow
            // always throws before returning anything.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of type erasure, so the original JSONException
        // propagates unchanged without being wrapped.
        throw (T) thrown;
    }

}
