/*
 * Converts accounts to and from flat JSON in which the id and payment-system name sit next to the
 * detail keys at the top level. Create requests merge the details' backend JSON with the system
 * name; update requests reuse toJson.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated;

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountsJsonSerializer {

    private static final String FIELD_ACCOUNT_ID = "id";
    public static final String FIELD_PAYMENT_SYSTEM = "paymentSystem";
    private static final String FIELD_SMS_KEY = "smsKey";
    private static final String FIELD_SMS_USER_INPUT = "smsUserInput";

    private AccountsJsonSerializer() {
    }

    public static JSONObject accountCreateRequest(PaymentSystem<?, ?> paymentSystem, Account.Details details) {
        return withPaymentSystem(paymentSystem, details);
    }

    public static JSONObject accountUpdateRequest(Account account) {
        return toJson(account);
    }

    /**
     * Throws JSONException when the string is not a JSON object.
     */
    public static Account fromJson(String accountJsonString) throws JSONException {
        return fromJson(new JSONObject(accountJsonString));
    }

    /**
     * The id and system name are put before the detail keys are merged in from the stored details
     * JSON.
     */
    public static JSONObject toJson(Account account) {
        return JSONUtils.object()
                .put(FIELD_ACCOUNT_ID, account.getId())
                .put(FIELD_PAYMENT_SYSTEM, account.getPaymentSystemName())
                .populateFrom(account.getDetailsJson())
                .build();
    }

    /**
     * The details' backend JSON is merged first and the payment-system name is put after it.
     */
    private static JSONObject withPaymentSystem(PaymentSystem<?, ?> paymentSystem, Account.Details details) {
        return JSONUtils.object()
                .populateFrom(details.getBackendJson())
                .put(FIELD_PAYMENT_SYSTEM, paymentSystem.name())
                .build();
    }

    /**
     * Null input gives a null account; a missing id reads as 0 and a missing name as an empty
     * string. The whole object, id and paymentSystem keys included, becomes the details JSON.
     */
    public static Account fromJson(JSONObject accountJson) {
        if (accountJson == null) return null;
        return new Account(
                accountJson.optLong(FIELD_ACCOUNT_ID),
                accountJson.optString(FIELD_PAYMENT_SYSTEM),
                accountJson
        );
    }
}
