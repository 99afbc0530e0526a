/*
 * Answers fixed per-flavor questions through static methods. The boolean switches all return true,
 * and the class also supplies a cookie value, a deep-link scheme and two domains read from string
 * resources.
 */
package com.yandex.dalveto.androidapp;

import android.content.Context;

public final class ProductFlavorSpecific {

    public static final ProductFlavorSpecific INSTANCE = new ProductFlavorSpecific();

    private ProductFlavorSpecific() {}

    public static final boolean shouldShowEarningsPerHour() {
        return true;
    }

    public static final boolean shouldShowEarningsGoal() {
        return true;
    }

    public static final boolean shouldShowDollarSign() {
        return true;
    }

    public static final String yTolCookieValue() {
        return "tlk";
    }

    public static final boolean isShowAgreements() {
        return true;
    }

    /**
     * Unlike the constant methods, the domain comes from the context's resources, so it follows
     * whichever resource set applies to the current build and configuration.
     */
    public static final String getBackendDomain(Context context) {
        String string = context.getString(R.string.domain);
        return string;
    }

    public static final String getPassportDomain(Context context) {
        String string = context.getString(R.string.passport_domain);
        return string;
    }

    public static final String getDeeplinkScheme() {
        return "dalveto://";
    }
}
