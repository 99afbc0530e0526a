/*
 * Creates MapSuppliersTipsManager for Dagger from three Providers: the what's-new preferences, the
 * app version repository, and the use case that decides whether the choose-map-supplier settings
 * item should be shown. The providers are stored at construction and resolved only inside get,
 * once per call.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors;

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs;
import com.yandex.dalveto.androidapp.versions.AppVersionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MapSuppliersTipsManager_Factory implements Factory {
    private final Provider appVersionRepositoryProvider;
    /**
     * This provider must yield a ShouldShowChooseMapSupplierSettingsItemUseCase, the type get
     * casts its result to.
     */
    private final Provider canShowChooseMapSupplierSettingsItemUseCaseProvider;
    private final Provider prefsProvider;

    /**
     * Argument order is prefs, then app version repository, then the show-item use case, matching
     * newInstance. Because each parameter is a raw Provider, swapped arguments still compile and
     * only surface as a ClassCastException in get.
     */
    public MapSuppliersTipsManager_Factory(Provider prefsProvider, Provider appVersionRepositoryProvider, Provider canShowChooseMapSupplierSettingsItemUseCaseProvider) {
        this.prefsProvider = prefsProvider;
        this.appVersionRepositoryProvider = appVersionRepositoryProvider;
        this.canShowChooseMapSupplierSettingsItemUseCaseProvider = canShowChooseMapSupplierSettingsItemUseCaseProvider;
    }

    public static MapSuppliersTipsManager_Factory create(Provider prefsProvider, Provider appVersionRepositoryProvider, Provider canShowChooseMapSupplierSettingsItemUseCaseProvider) {
        return new MapSuppliersTipsManager_Factory(prefsProvider, appVersionRepositoryProvider, canShowChooseMapSupplierSettingsItemUseCaseProvider);
    }

    public static MapSuppliersTipsManager newInstance(WhatsNewPrefs whatsNewPrefs, AppVersionRepository appVersionRepository, ShouldShowChooseMapSupplierSettingsItemUseCase shouldShowChooseMapSupplierSettingsItemUseCase) {
        return new MapSuppliersTipsManager(whatsNewPrefs, appVersionRepository, shouldShowChooseMapSupplierSettingsItemUseCase);
    }

    @Override
    public MapSuppliersTipsManager get() {
        return newInstance((WhatsNewPrefs) this.prefsProvider.get(), (AppVersionRepository) this.appVersionRepositoryProvider.get(), (ShouldShowChooseMapSupplierSettingsItemUseCase) this.canShowChooseMapSupplierSettingsItemUseCaseProvider.get());
    }
}
