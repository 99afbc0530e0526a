/*
 * Builds the awards screen's presenter and the ViewModelProvider.Factory that serves it. The
 * presenter goes into a multibound map keyed by its class, and the factory is built from that map
 * of providers, so the fragment's factory reaches the component's single scoped presenter.
 */
package com.yandex.dalveto.androidapp.achievements.di.awards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.schedulers.Schedulers
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor
import com.yandex.dalveto.androidapp.achievements.presentation.awards.AchievementAwardsPresenter
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore
import dagger.Module
import viewmodel.ViewModelKey
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import ya.ViewModelFactory as MapViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
class AchievementAwardsModule {

    /**
     * Scoped and keyed by presenter class, so each component yields one
     * AchievementAwardsPresenter, built with AndroidSchedulers.mainThread().
     */
    @Provides
    @AchievementAwardsScope
    @IntoMap
    @ViewModelKey(AchievementAwardsPresenter::class)
    fun provideAchievementAwardsPresenter(
        store: AchievementsStore,
        interactor: AchievementsInteractor
    ): ViewModel = AchievementAwardsPresenter(store, interactor, AndroidSchedulers.mainThread())

    /**
     * Unscoped, so each request builds a new factory, but every one wraps the same map and
     * therefore the same scoped presenter.
     */
    @Provides
    fun provideViewModelFactory(
        map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = MapViewModelFactory(map)

}
