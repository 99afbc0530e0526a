/*
 * Dagger factory that holds a RemoteAnnouncementInteractor provider and turns its value into
 * DalvetoSettingsProvider instances through the static newInstance.
 */
package com.yandex.dalveto.androidapp.settings.interaction.interactors;

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get builds a new DalvetoSettingsProvider. Nothing here caches the instance.
 */
public final class DalvetoSettingsProvider_Factory implements Factory<DalvetoSettingsProvider> {

    private final Provider<RemoteAnnouncementInteractor> remoteAnnouncementInteractorProvider;

    /**
     * Stores the provider only; the interactor is not resolved until get.
     */
    public DalvetoSettingsProvider_Factory(Provider<RemoteAnnouncementInteractor> remoteAnnouncementInteractor) {
        this.remoteAnnouncementInteractorProvider = remoteAnnouncementInteractor;
    }

    @Override
    public DalvetoSettingsProvider get() {
        // The provider is read on each call, so each new instance receives whatever interactor the
        // provider returns at that moment.
        return newInstance(remoteAnnouncementInteractorProvider.get());
    }

    public static DalvetoSettingsProvider_Factory create(Provider<RemoteAnnouncementInteractor> remoteAnnouncementInteractor) {
        return new DalvetoSettingsProvider_Factory(remoteAnnouncementInteractor);
    }

    /**
     * Builds straight from an interactor; the DalvetoSettingsProvider constructor throws if that
     * interactor is null.
     */
    public static DalvetoSettingsProvider newInstance(RemoteAnnouncementInteractor remoteAnnouncementInteractor) {
        return new DalvetoSettingsProvider(remoteAnnouncementInteractor);
    }
}
