/*
 * Builds a SettingsProviderImpl whose only dependency is a RemoteAnnouncementInteractor. The
 * interactor is fetched from the stored provider on each get call and passed to newInstance.
 */
package com.yandex.dalveto.androidapp.settings.interaction.interactors;

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsProviderImpl_Factory implements Factory {
    private final Provider remoteAnnouncementInteractorProvider;

    public SettingsProviderImpl_Factory(Provider remoteAnnouncementInteractorProvider) {
        this.remoteAnnouncementInteractorProvider = remoteAnnouncementInteractorProvider;
    }

    public static SettingsProviderImpl_Factory create(Provider remoteAnnouncementInteractorProvider) {
        return new SettingsProviderImpl_Factory(remoteAnnouncementInteractorProvider);
    }

    public static SettingsProviderImpl newInstance(RemoteAnnouncementInteractor remoteAnnouncementInteractor) {
        return new SettingsProviderImpl(remoteAnnouncementInteractor);
    }

    @Override // inject.Provider
    public SettingsProviderImpl get() {
        // The raw provider result is cast to RemoteAnnouncementInteractor here. A provider bound
        // to another type compiles but throws a ClassCastException when get runs, and a null
        // result is passed on unchecked.
        return newInstance((RemoteAnnouncementInteractor) this.remoteAnnouncementInteractorProvider.get());
    }
}
