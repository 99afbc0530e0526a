/*
 * Builds the overview screen's objects: one AchievementsStore assembled from four external
 * services, the overview presenter that reads it, and the ViewModel factory. The store and
 * presenter are both scoped to the overview component, and the store is also what the component
 * hands out through AchievementCommonDeps.
 */
package com.yandex.dalveto.androidapp.achievements.di.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.schedulers.Schedulers
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore
import com.yandex.dalveto.androidapp.achievements.presentation.overview.AchievementsOverviewPresenter
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter
import dagger.Module
import viewmodel.ViewModelKey
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import ya.ViewModelFactory as MapViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
class AchievementsOverviewModule {

    /**
     * Scoped so that the overview presenter and the details component, which gets the store
     * through AchievementCommonDeps, share one instance per overview component.
     */
    @Provides
    @AchievementsOverviewScope
    fun provideAchievementsStore(
        achievementsInteractor: AchievementsInteractor,
        localizationService: LocalizationService,
        localeProvider: LocaleProvider,
        deeplinkFormatter: DeeplinkFormatter
    ) = AchievementsStore(
        achievementsInteractor,
        localizationService,
        localeProvider,
        deeplinkFormatter
    )

    /**
     * Keyed by presenter class in the ViewModel map and scoped, so one presenter exists per
     * component; it receives AndroidSchedulers.mainThread() as its scheduler.
     */
    @Provides
    @AchievementsOverviewScope
    @IntoMap
    @ViewModelKey(AchievementsOverviewPresenter::class)
    fun provideAchievementOverviewPresenter(
        store: AchievementsStore,
        router: MainSmartRouter
    ): ViewModel = AchievementsOverviewPresenter(store, router, AndroidSchedulers.mainThread())

    /**
     * Not scoped; any instance wraps the same map of presenter providers.
     */
    @Provides
    fun provideViewModelFactory(
        map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = MapViewModelFactory(map)

}
