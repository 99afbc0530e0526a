/*
 * An attention dot for the mobile-money entry. It is field-injected with a MoneyMobileTipsManager
 * during construction. When the AttentionTipDot base asks, it reports that the tip should show
 * only if the manager agrees and the device's mobile country code equals RUSSIA_MCC.
 * updateStateAction hands the base class a fixed action string.
 */
package com.yandex.dalveto.androidapp.money.accounts.mobile;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.common.AttentionTipDot;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MoneyMobileTipsManager;

public final class MoneyMobileAttentionTipDot extends AttentionTipDot {
    public static final Companion Companion = new Companion(null);
    /**
     * Compared against Configuration.mcc, the mobile country code that Android reports in the
     * resource configuration.
     */
    public static final int RUSSIA_MCC = 250;
    public MoneyMobileTipsManager moneyMobileTipsManager;

    @Override
    protected String updateStateAction() {
        return "money.mobile.opened";
    }

    public MoneyMobileAttentionTipDot(Context context) {
        // Passes a null attribute set, so both constructors go through the one that injects.
        this(context, null);
    }

    public MoneyMobileAttentionTipDot(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs right after super, so moneyMobileTipsManager is set once the constructor returns.
        DalvetoApplication.getInjectManager().getMainComponent().inject(this);
    }

    public final MoneyMobileTipsManager getMoneyMobileTipsManager() {
        return moneyMobileTipsManager;
    }

    public final void setMoneyMobileTipsManager(MoneyMobileTipsManager moneyMobileTipsManager) {
        this.moneyMobileTipsManager = moneyMobileTipsManager;
    }

    @Override
    protected boolean shouldShowTip() {
        // The manager is asked first, and the configuration is read only when it returns true. For
        // example, manager true with mcc 250 gives true; mcc 0, which Android uses when the code
        // is undefined, gives false.
        if (moneyMobileTipsManager.shouldShowTip()) {
            Resources resources = getResources();
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                return configuration != null && configuration.mcc == RUSSIA_MCC;
            }
        }
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
