/*
 * Builds one LanguagesFlowComponent per ViewModel and caches it, so the languages flow keeps its
 * graph across configuration changes. createComponent first fills its own injected fields from the
 * worker component, then hands them, with the initial flow state, to the Dagger builder.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages

import androidx.lifecycle.ViewModel
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.profile.di.edit.languages.DaggerLanguagesFlowComponent
import com.yandex.dalveto.androidapp.profile.di.edit.languages.LanguagesFlowComponent
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor
import javax.inject.Inject

internal class LanguagesFlowComponentHolder : ViewModel() {

    @Inject
    lateinit var mainSmartRouter: MainSmartRouter

    @Inject
    lateinit var languagesInteractor: LanguagesInteractor

    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var updateWorkerInteractor: UpdateWorkerInteractor

    private var component: LanguagesFlowComponent? = null

    private fun createComponent(initialState: LanguagesFlowState): LanguagesFlowComponent {
        // Throws IllegalStateException if no worker component exists; injection must run first
        // because the builder below reads the lateinit fields.
        checkNotNull(DalvetoApplication.getInjectManager().workerComponent)
            .inject(this)


        return DaggerLanguagesFlowComponent.builder()
            .initialState(initialState)
            .mainSmartRouter(mainSmartRouter)
            .languagesInteractor(languagesInteractor)
            .localeProvider(localeProvider)
            .updateWorkerInteractor(updateWorkerInteractor)
            .build()
    }

    /**
     * The state argument matters only on the first call; later calls return the cached component
     * and ignore it.
     */
    fun getComponent(state: LanguagesFlowState): LanguagesFlowComponent {
        if (component == null) {
            component = createComponent(state)
        }

        return component!!
    }
}
