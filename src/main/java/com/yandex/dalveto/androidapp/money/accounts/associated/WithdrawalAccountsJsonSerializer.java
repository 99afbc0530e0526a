/*
 * Parses withdrawal options from backend JSON into WithdrawalAccount objects. Each element pairs a
 * WithdrawalInfo, made of the system name, minimum amount, fee ratio and normalised details, with
 * the linked Account read from its nested account object, which is null when that object is
 * absent.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccount;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfo;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import java.util.ArrayList;
import java.util.List;

import json.JsonFieldReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reporting.ErrorReporter;

public class WithdrawalAccountsJsonSerializer {

    public static final String FIELD_PAYMENT_SYSTEM = "paymentSystem";
    private static final String FIELD_ACCOUNT = "account";
    private static final String FIELD_MIN_AMOUNT = "minAmount";
    private static final String FIELD_FEE_RATIO = "feeRatio";

    private WithdrawalAccountsJsonSerializer() {}

    /**
     * Only names PaymentSystems reports as supported are parsed; the whole element is read as
     * details and stored in persistence form. An unsupported name, or a JSONException that is
     * reported, yields null.
     */
    private static JSONObject readDetailsJson(String paymentSystemName, JSONObject detailsJson) {
        if (PaymentSystems.isSupported(paymentSystemName)) {
            try {
                return PaymentSystems.valueOf(paymentSystemName).readDetails(detailsJson).getPersistanceJson();
            } catch (JSONException e) {
                ErrorReporter.report(new DalvetoAppException(InteractorError.WITHDRAWAL_ACCOUNTS_JSON_ERROR, ErrorCategory.JSON_ERROR, e));
            }
        }
        return null;
    }

    public static WithdrawalAccount withdrawalAccountFromJson(JSONObject withdrawalAccountJson) {
        // A missing paymentSystem key reads as an empty string, which then goes through the
        // supported check in readDetailsJson.
        String paymentSystemName = withdrawalAccountJson.optString(FIELD_PAYMENT_SYSTEM);
        return new WithdrawalAccount(
                new WithdrawalInfo(
                        paymentSystemName,
                        JsonFieldReader.readNumber(withdrawalAccountJson, FIELD_MIN_AMOUNT),
                        JsonFieldReader.readNumber(withdrawalAccountJson, FIELD_FEE_RATIO),
                        readDetailsJson(paymentSystemName, withdrawalAccountJson)
            ),
                AccountsJsonSerializer.fromJson(withdrawalAccountJson.optJSONObject(FIELD_ACCOUNT))
        );
    }

    public static List<WithdrawalAccount> withdrawalAccountFromJsonArray(String withdrawalAccountJsonString) {
        // The string is parsed through JSONUtils' array builder before the array overload handles
        // each element.
        return withdrawalAccountFromJsonArray(new JSONUtils.ArrayBuilder(withdrawalAccountJsonString).build());
    }

    public static List<WithdrawalAccount> withdrawalAccountFromJsonArray(JSONArray withdrawalAccountJsonArray) {
        // The list is sized to the array length and keeps the elements in array order.
        List<WithdrawalAccount> accounts = new ArrayList<>(withdrawalAccountJsonArray.length());

        for (int i = 0; i < withdrawalAccountJsonArray.length(); ++i) {
            JSONObject withdrawalAccountJson = withdrawalAccountJsonArray.optJSONObject(i);
            accounts.add(withdrawalAccountFromJson(withdrawalAccountJson));
        }

        return accounts;
    }
}
