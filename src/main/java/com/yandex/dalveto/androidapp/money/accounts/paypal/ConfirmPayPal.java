/*
 * Wraps the JSON reply to a PayPal confirmation and exposes its email field through a getter
 * marked nullable.
 */
package com.yandex.dalveto.androidapp.money.accounts.paypal;

import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.resources.BaseModel;

public class ConfirmPayPal extends BaseModel {
    private static final String FIELD_EMAIL = "email";

    public ConfirmPayPal(String json) {
        super(json);
    }

    @Nullable
    public String getEmail() {
        return optString(FIELD_EMAIL);
    }
}
