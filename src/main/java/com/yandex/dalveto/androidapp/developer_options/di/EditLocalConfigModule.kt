/*
 * Supplies the edit screen's presenter and the ViewModel factory exposed by
 * EditLocalConfigComponent. The presenter is bound into a Dagger map keyed by its class. The
 * factory is built from that map of providers, so the screen gets the presenter by class through
 * the factory. The id passed to the module constructor goes into every presenter this module
 * builds.
 */
package com.yandex.dalveto.androidapp.developer_options.di

import com.yandex.dalveto.androidapp.utils.IdGenerator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.edit.EditLocalConfigPresenter
import com.yandex.dalveto.androidapp.resources.env.EnvRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.versions.AppVersionRepository
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import viewmodel.ViewModelKey
import ya.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider

@Module
@Suppress("unused")
class EditLocalConfigModule(
    private val id: String?
) {

    @Provides
    @IntoMap
    @ViewModelKey(EditLocalConfigPresenter::class)
    fun provideEditLocalConfigStoreHolder(
        localConfigRepository: LocalConfigRepository,
        envRepository: EnvRepository,
        appVersionRepository: AppVersionRepository,
        router: MainSmartRouter,
        idGenerator: IdGenerator,
        dateTimeProvider: DateTimeProvider
    ): ViewModel =
        EditLocalConfigPresenter(
            localConfigRepository = localConfigRepository,
            envRepository = envRepository,
            appVersionRepository = appVersionRepository,
            router = router,
            idGenerator = idGenerator,
            dateTimeProvider = dateTimeProvider,
            id = id,
            mainScheduler = AndroidSchedulers.mainThread()
        )

    @Provides
    fun provideViewModelFactory(
        map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(map)

}
