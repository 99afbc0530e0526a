/*
 * Builds the details presenter for a single achievement and the factory that serves it from the
 * class-keyed ViewModel map.
 */
package com.yandex.dalveto.androidapp.achievements.di.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.schedulers.Schedulers
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore
import com.yandex.dalveto.androidapp.achievements.presentation.details.AchievementDetailsPresenter
import dagger.Module
import viewmodel.ViewModelKey
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import ya.ViewModelFactory as MapViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The achievement id is fixed when the module is constructed, so one component instance serves
 * exactly one achievement; showing another id needs a new module and component.
 */
@Module
class AchievementDetailsModule(private val achievementId: String) {

    @Provides
    @AchievementDetailsScope
    @IntoMap
    @ViewModelKey(AchievementDetailsPresenter::class)
    fun provideAchievementDetailsPresenter(store: AchievementsStore): ViewModel {
        // Scoped, so repeated requests in this component return the presenter built with the first
        // achievementId.
        return AchievementDetailsPresenter(store, AndroidSchedulers.mainThread(), achievementId)
    }

    @Provides
    fun provideViewModelFactory(
        map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = MapViewModelFactory(map)

}
