/*
 * Dagger factory that builds a MasterVersionHandler from four providers: notification tips, mobile
 * money tips, money tips and the map button hint migration. get pulls one instance from each
 * provider and hands them to newInstance in the constructor's parameter order.
 */
package com.yandex.dalveto.androidapp.versions;

import com.yandex.dalveto.androidapp.money.activities.views.cards.MoneyTipsManager;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MoneyMobileTipsManager;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationTipsManager;
import com.yandex.dalveto.androidapp.support.hints.common.data.MapButtonHintMigration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterVersionHandler_Factory implements Factory {
    /**
     * Fields are declared in a different order from the constructor parameters; assignment is by
     * name, so declaration order does not matter.
     */
    private final Provider mapButtonHintMigrationProvider;
    private final Provider moneyMobileTipsManagerProvider;
    private final Provider moneyTipsManagerProvider;
    private final Provider notificationTipsManagerProvider;

    /**
     * Parameter order must match the callers of create; since the providers are untyped, swapping
     * two would compile but fail with a ClassCastException in get.
     */
    public MasterVersionHandler_Factory(Provider notificationTipsManagerProvider, Provider moneyMobileTipsManagerProvider, Provider moneyTipsManagerProvider, Provider mapButtonHintMigrationProvider) {
        this.notificationTipsManagerProvider = notificationTipsManagerProvider;
        this.moneyMobileTipsManagerProvider = moneyMobileTipsManagerProvider;
        this.moneyTipsManagerProvider = moneyTipsManagerProvider;
        this.mapButtonHintMigrationProvider = mapButtonHintMigrationProvider;
    }

    public static MasterVersionHandler_Factory create(Provider notificationTipsManagerProvider, Provider moneyMobileTipsManagerProvider, Provider moneyTipsManagerProvider, Provider mapButtonHintMigrationProvider) {
        return new MasterVersionHandler_Factory(notificationTipsManagerProvider, moneyMobileTipsManagerProvider, moneyTipsManagerProvider, mapButtonHintMigrationProvider);
    }

    public static MasterVersionHandler newInstance(NotificationTipsManager notificationTipsManager, MoneyMobileTipsManager moneyMobileTipsManager, MoneyTipsManager moneyTipsManager, MapButtonHintMigration mapButtonHintMigration) {
        return new MasterVersionHandler(notificationTipsManager, moneyMobileTipsManager, moneyTipsManager, mapButtonHintMigration);
    }

    @Override
    public MasterVersionHandler get() {
        // Each call asks every provider again and creates a new MasterVersionHandler; the casts
        // are needed because the providers are untyped.
        return newInstance((NotificationTipsManager) this.notificationTipsManagerProvider.get(), (MoneyMobileTipsManager) this.moneyMobileTipsManagerProvider.get(), (MoneyTipsManager) this.moneyTipsManagerProvider.get(), (MapButtonHintMigration) this.mapButtonHintMigrationProvider.get());
    }
}
