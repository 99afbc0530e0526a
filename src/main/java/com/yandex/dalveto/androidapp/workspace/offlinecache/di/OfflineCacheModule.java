/*
 * Dagger module that supplies OfflineCachePresenter from the offline cache interactor, the
 * settings interactor and the network manager, plus the Android main-thread scheduler.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.di;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.interactors.OfflineCacheInteractor;
import com.yandex.dalveto.androidapp.workspace.offlinecache.presentation.OfflineCachePresenter;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class OfflineCacheModule {

    /**
     * Builds a new presenter on each call, with the three dependencies passed through unchanged.
     */
    public final OfflineCachePresenter bindOfflineCacheViewModel(OfflineCacheInteractor offlineCacheInteractor, SettingsInteractor settingsInteractor,
            NetworkManager networkManager) {

        // Fixes the presenter's scheduler to the Android main thread here instead of injecting it,
        // so changing it means editing this module.
        Scheduler mainThread = AndroidSchedulers.mainThread();
        return new OfflineCachePresenter(offlineCacheInteractor, settingsInteractor, networkManager, mainThread);
    }
}
