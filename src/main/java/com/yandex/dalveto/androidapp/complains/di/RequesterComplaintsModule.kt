/*
 * Builds the complaint presenter and the ViewModel factory from values passed in at construction.
 * The tracking map and the nullable dialog source are fixed per module instance and go into every
 * presenter it creates.
 */
package com.yandex.dalveto.androidapp.complains.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor
import com.yandex.dalveto.androidapp.complains.presentation.DialogSource
import com.yandex.dalveto.androidapp.complains.presentation.RequesterComplaintPresenter
import ya.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider

class RequesterComplaintsModule(
        private val taskEventTrackingData: Map<String, Any>,
        private val dialogSource: DialogSource?
) {

    /**
     * Makes a new presenter on each call, observing on the Android main thread.
     */
    fun provide(
            requesterComplaintsInteractor: RequesterComplaintsInteractor
    ): ViewModel {

        return RequesterComplaintPresenter(
                requesterComplaintsInteractor,
                taskEventTrackingData,
                dialogSource,
                AndroidSchedulers.mainThread()
        )
    }

    fun provideViewModelFactory(map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(map)
    }
}
