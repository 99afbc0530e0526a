/*
 * Holds one payment system's withdrawal terms: its name, an optional minimum amount and fee ratio,
 * and a JSON details object. Two static builders make placeholder lists with no amounts. One
 * copies each linked account's system name and details. The other adds an entry for each payment
 * system flagged to show on an empty screen. Support depends on the system name alone.
 */
package com.yandex.dalveto.androidapp.money.accounts.withdrawal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class WithdrawalInfo {
    private final String paymentSystemName;

    /**
     * Null in every entry from the static builders; WithdrawalInfoTable then stores it as SQL
     * NULL.
     */
    @Nullable
    private final BigDecimal minAmount;

    @Nullable
    private final BigDecimal feeRatio;

    @NonNull
    private final JSONObject details;

    public WithdrawalInfo(String paymentSystemName,
                          @Nullable BigDecimal minAmount,
                          @Nullable BigDecimal feeRatio,
                          @NonNull JSONObject details
    ) {
        this.paymentSystemName = paymentSystemName;
        this.minAmount = minAmount;
        this.feeRatio = feeRatio;
        this.details = details;
    }

    /**
     * The list keeps the accounts' iteration order, and an empty collection yields an empty list.
     */
    public static List<WithdrawalInfo> assotiatedValues(Collection<Account> accounts) {
        final List<WithdrawalInfo> res = new ArrayList<>();
        for (Account acc : accounts) {
            res.add(new WithdrawalInfo(
                    acc.getPaymentSystemName(),
                    null,
                    null,
                    acc.getDetailsJson()
            ));
        }
        return res;
    }

    public static List<WithdrawalInfo> emptyScreenValues() {
        final List<WithdrawalInfo> res = new ArrayList<>();
        // Details get an empty JSON object, so the non-null details field is filled without any
        // account data.
        for (PaymentSystem ps : PaymentSystems.values()) {
            if (ps.showOnEmpty()) {
                res.add(new WithdrawalInfo(
                        ps.name(),
                        null,
                        null,
                        new JSONObject()
                ));
            }
        }
        return res;
    }

    /**
     * Only the payment system name counts here; the amounts and details play no part.
     */
    public boolean isSupported() {
        return PaymentSystems.isSupported(getPaymentSystemName());
    }

    @NonNull
    public JSONObject getDetails() {
        return details;
    }

    @Nullable
    public BigDecimal getFeeRatio() {
        return feeRatio;
    }

    @Nullable
    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public String getPaymentSystemName() {
        return paymentSystemName;
    }
}
