/*
 * Binds the events history presenter into a Dagger ViewModel map under its class key. It then
 * wraps that map in the factory that EventsHistoryComponent exposes.
 */
package com.yandex.dalveto.androidapp.developer_options.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list.EventsHistoryPresenter
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import viewmodel.ViewModelKey
import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractor
import ya.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider

@Module
@Suppress("unused")
class EventsHistroryModule() {

    @Provides
    @IntoMap
    @ViewModelKey(EventsHistoryPresenter::class)
    fun provideViewModel(syslogInteractor: SyslogInteractor): ViewModel {
        // The presenter receives the syslog interactor from the graph and the Android main-thread
        // scheduler, which is created here rather than injected.
        return EventsHistoryPresenter(syslogInteractor, AndroidSchedulers.mainThread())
    }

    @Provides
    fun provideViewModelFactory(
        map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(map)

}
