/*
 * Maps the app-settings use case interface to its implementation in its own module, so components
 * can include or omit it separately.
 */
package com.yandex.dalveto.androidapp.di

import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
interface WorkerInteractorsBindingModuleExcludeTests {
    @Binds
    fun bindGetAppSettingsService(impl: GetAppSettingsUseCaseImpl): GetAppSettingsUseCase
}
