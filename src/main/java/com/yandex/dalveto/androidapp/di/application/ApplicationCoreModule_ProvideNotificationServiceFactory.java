/*
 * Produces a NotificationService by resolving a DateTimeProvider through a provider on every get
 * and handing it to the module. No result is cached here, so each call returns whatever the module
 * builds that time.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a NotificationService built from a DateTimeProvider. The field named dateTimeProvider
 * is the Provider wrapper, not the DateTimeProvider itself.
 */
public final class ApplicationCoreModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
    private final ApplicationCoreModule module;
    private final Provider dateTimeProvider;

    public ApplicationCoreModule_ProvideNotificationServiceFactory(ApplicationCoreModule module, Provider dateTimeProvider) {
        this.module = module;
        this.dateTimeProvider = dateTimeProvider;
    }

    public static ApplicationCoreModule_ProvideNotificationServiceFactory create(ApplicationCoreModule module, Provider dateTimeProvider) {
        return new ApplicationCoreModule_ProvideNotificationServiceFactory(module, dateTimeProvider);
    }

    /**
     * Static form for callers that already hold a DateTimeProvider. The module's result must be
     * non-null, or NullPointerException is thrown.
     */
    public static NotificationService provideNotificationService(ApplicationCoreModule instance, DateTimeProvider dateTimeProvider) {
        return Preconditions.checkNotNull(instance.provideNotificationService(dateTimeProvider));
    }

    @Override
    public NotificationService get() {
        // The field is a raw Provider, so the cast is unchecked at compile time, and a mismatched
        // binding throws ClassCastException here.
        return provideNotificationService(module, (DateTimeProvider) dateTimeProvider.get());
    }
}
