/*
 * Holds three private string constants: a default merchant name and default links to a privacy
 * policy and a user agreement.
 */
package com.yandex.dalveto.androidapp.money.activities.views;

public final class PayPalWebViewActivityKt {
    private static final String DEFAULT_MERCHANT_NAME = "Example Tasks";
    private static final String DEFAULT_MERCHANT_PRIVACY_POLICY = "https://company.example/legal/privacy/";
    private static final String DEFAULT_MERCHANT_USER_AGREEMENT = "https://tasks.company.example/help/terms";
}
