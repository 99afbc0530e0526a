/*
 * Provides the local config list presenter, bound into a Dagger ViewModel map by its class, and a
 * factory built from that map for LocalConfigComponent. Unlike the edit module, it holds no
 * constructor state. Each presenter is therefore built only from graph dependencies plus the
 * main-thread scheduler.
 */
package com.yandex.dalveto.androidapp.developer_options.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.LocalConfigPresenter
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import viewmodel.ViewModelKey
import ya.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider

@Module
@Suppress("unused")
class LocalConfigModule() {

    @Provides
    @IntoMap
    @ViewModelKey(LocalConfigPresenter::class)
    fun provideViewModel(
        envInteractor: EnvInteractor,
        localConfigRepository: LocalConfigRepository,
        router: MainSmartRouter
    ): ViewModel =
        LocalConfigPresenter(
            envInteractor,
            localConfigRepository,
            router,
            AndroidSchedulers.mainThread()
        )

    @Provides
    fun provideViewModelFactory(
        map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(map)

}
