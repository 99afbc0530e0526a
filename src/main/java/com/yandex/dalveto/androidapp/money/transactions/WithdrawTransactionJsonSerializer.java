/*
 * Converts server JSON into WithdrawTransaction values and builds the JSON body for a withdrawal
 * request. Single objects and arrays both funnel into fromJson(JSONObject), which reads each field
 * with lenient opt getters and hands the values to WithdrawTransactionFactory. The receipt status
 * comes from a nested object, and each create request carries a fresh random sysUid.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import json.JsonFieldReader;

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.UtcDateFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import decimal.DecimalConverter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawTransactionJsonSerializer {
    private static final String FIELD_ID = "id";
    private static final String FIELD_ACCOUNT = "account";
    private static final String FIELD_START_DATE = "startDate";
    private static final String FIELD_END_DATE = "endDate";
    private static final String FIELD_STATUS = "status";
    private static final String FIELD_FAIL_MSG = "failMsg";
    private static final String FIELD_FAIL_MSG_CODE = "failMsgCode";
    private static final String FIELD_AMOUNT = "amount";
    private static final String FIELD_PAYMENT_SYSTEM = "paymentSystem";
    private static final String FIELD_SYS_UID = "sysUid";
    private static final String FIELD_RECEIPT = "receipt";
    /**
     * Uses the same key as FIELD_STATUS, but is read from the nested receipt object rather than
     * from the transaction itself.
     */
    private static final String FIELD_RECEIPT_STATUS = "status";

    private WithdrawTransactionJsonSerializer() {
    }

    public static WithdrawTransaction fromJson(final String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }

    public static List<WithdrawTransaction> fromJsonArray(final String json) {
        // JSONUtils.ArrayBuilder turns the string into a JSONArray, and the JSONArray overload
        // then maps it one element at a time.
        return fromJsonArray(new JSONUtils.ArrayBuilder(json).build());
    }

    /**
     * A missing receipt object maps to NONE. Otherwise the status string goes to
     * ReceiptStatusNetworkConverter, and optString supplies an empty string when the key is
     * absent.
     */
    private static ReceiptStatus getReceiptStatusFromJson(final JSONObject receiptJson) {
        if (receiptJson != null) {
            return ReceiptStatusNetworkConverter.INSTANCE.deserialize(receiptJson.optString(FIELD_RECEIPT_STATUS));
        } else {
            return ReceiptStatus.NONE;
        }
    }

    /**
     * Creates a request for withdrawing money from the user account.
     *
     * @param paymentSystem payment system to withdraw with
     * @param money         amount of money to withdraw
     * @return json for API request
     */
    public static JSONObject withdrawTransactionCreateRequest(PaymentSystem<?, ?> paymentSystem, BigDecimal money) {
        // The sysUid is a new random UUID on every call, so two requests with the same payment
        // system and amount still differ in that field.
        return new JSONUtils.ObjectBuilder().
                put(FIELD_PAYMENT_SYSTEM, paymentSystem.name()).
                putMoney(FIELD_AMOUNT, money).
                put(FIELD_SYS_UID, UUID.randomUUID().toString()).
                build();
    }

    /**
     * Missing keys fall back to opt defaults: id becomes 0, failMsg and failMsgCode become empty
     * strings, an absent status becomes UNKNOWN through the empty string, and absent dates reach
     * UtcDateFormat as null.
     */
    public static WithdrawTransaction fromJson(final JSONObject json) {
        return WithdrawTransactionFactory.from(
                json.optLong(FIELD_ID),
                json.optJSONObject(FIELD_ACCOUNT),
                JsonFieldReader.readDecimal(json, FIELD_AMOUNT, DecimalConverter.DEFAULT),
                UtcDateFormat.toTimestamp(json.optString(FIELD_START_DATE, null)),
                UtcDateFormat.toTimestamp(json.optString(FIELD_END_DATE, null)),
                TransactionStatus.valueOfSafe(json.optString(FIELD_STATUS)),
                json.optString(FIELD_FAIL_MSG),
                json.optString(FIELD_FAIL_MSG_CODE),
                getReceiptStatusFromJson(json.optJSONObject(FIELD_RECEIPT)));
    }

    public static List<WithdrawTransaction> fromJsonArray(final JSONArray jsonArray) {
        // Pre-sizes the list to the array length; the output order matches the input array.
        final List<WithdrawTransaction> transactions = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            transactions.add(fromJson(jsonArray.optJSONObject(i)));
        }
        return transactions;
    }
}
