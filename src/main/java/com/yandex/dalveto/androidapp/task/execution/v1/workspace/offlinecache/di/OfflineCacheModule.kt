/*
 * Builds the offline cache presenter from the offline cache interactor, the settings interactor
 * and the value passed as networkManager.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.di

import ac.a_2
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.interactors.OfflineCacheInteractor
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.OfflineCachePresenter

internal class OfflineCacheModule {

    fun bindOfflineCacheViewModel(
        offlineCacheInteractor: OfflineCacheInteractor,
        settingsInteractor: SettingsInteractor,
        networkManager: a_2,
    ): OfflineCachePresenter {
        // The uiScheduler argument is not a parameter of this method; it comes from ch.a_2.a()
        // each time the method runs, so callers cannot supply their own.
        return OfflineCachePresenter(
            offlineCacheInteractor = offlineCacheInteractor,
            settingsInteractor = settingsInteractor,
            networkManager = networkManager,
            uiScheduler = ch.a_2.a(),
        )
    }
}
