/*
 * Holds the result of an expire, skip or submit call: a success flag and a Payload with the
 * balance and blocked balance as BigDecimal values. fromJson(String) parses the text into a
 * JSONObject and delegates to fromJson(JSONObject), which reads the nested Payload. toJson writes
 * the same keys back, with the amounts written through putMoney, so its output can be read by
 * fromJson again. fake builds a failed result with DEFAULT_AMOUNT for both amounts, used when a
 * response can't be parsed.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import androidx.annotation.NonNull;

import json.JsonFieldReader;

import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.math.BigDecimal;

import decimal.DecimalConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignmentExecutionAction {

    public static class Payload {

        private static final String FIELD_BALANCE = "balance";
        private static final String FIELD_BLOCKED_BALANCE = "blockedBalance";

        private final BigDecimal balance;
        private final BigDecimal blockedBalance;

        public Payload(BigDecimal balance, BigDecimal blockedBalance) {
            this.balance = balance;
            this.blockedBalance = blockedBalance;
        }

        /**
         * Each amount is read with DecimalConverter.DEFAULT_AMOUNT passed as its default, so a
         * payload lacking one key still gives a Payload rather than an exception at this level.
         */
        public static Payload fromJson(@NonNull JSONObject jsonObject) {
            return new Payload(
                    JsonFieldReader.readDecimal(jsonObject, FIELD_BALANCE, DecimalConverter.DEFAULT_AMOUNT),
                    JsonFieldReader.readDecimal(jsonObject, FIELD_BLOCKED_BALANCE, DecimalConverter.DEFAULT_AMOUNT)
            );
        }

        public JSONObject toJson() {
            return new JSONUtils.ObjectBuilder()
                    .putMoney(FIELD_BALANCE, balance)
                    .putMoney(FIELD_BLOCKED_BALANCE, blockedBalance)
                    .build();
        }

        public BigDecimal getBalance() {
            return balance;
        }

        public BigDecimal getBlockedBalance() {
            return blockedBalance;
        }
    }

    private static final String FIELD_SUCCESS = "success";
    private static final String FIELD_PAYLOAD = "payload";

    private final boolean success;
    private final Payload payload;

    public AssignmentExecutionAction(boolean success, Payload payload) {
        this.success = success;
        this.payload = payload;
    }

    /**
     * Placeholder returned by AssignmentAPIRequestsImpl's parser on a JSONException: success false
     * and both amounts DEFAULT_AMOUNT.
     */
    public static AssignmentExecutionAction fake() {
        return new AssignmentExecutionAction(false, new Payload(
                DecimalConverter.DEFAULT_AMOUNT,
                DecimalConverter.DEFAULT_AMOUNT
        ));
    }

    public static AssignmentExecutionAction fromJson(@NonNull String jsonString) throws JSONException {
        return fromJson(new JSONObject(jsonString));
    }

    public JSONObject toJson() {
        return new JSONUtils.ObjectBuilder()
                .put(FIELD_SUCCESS, success)
                .put(FIELD_PAYLOAD, payload.toJson())
                .build();
    }

    /**
     * optBoolean makes a missing or non-boolean "success" read as false, while getJSONObject
     * throws JSONException when "payload" is missing or not an object, so a body without a payload
     * fails parsing.
     */
    public static AssignmentExecutionAction fromJson(@NonNull JSONObject jsonObject) throws JSONException {
        return new AssignmentExecutionAction(
                jsonObject.optBoolean(FIELD_SUCCESS),
                Payload.fromJson(jsonObject.getJSONObject(FIELD_PAYLOAD))
        );
    }

    public Payload getPayload() {
        return payload;
    }

    public boolean isSuccess() {
        return success;
    }

}
