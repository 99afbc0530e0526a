/*
 * Screen for entering a phone number in the add scenario, which keeps its DI component and
 * presenter in ViewModels so both outlive configuration changes. The component is wrapped in a
 * ComponentHolder stored under the component class name. The presenter is a second ViewModel whose
 * factory reads componentHolder, so the first presenter access also builds the component if none
 * exists yet.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone

import viewmodels.lazyViewModel

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.yandex.dalveto.androidapp.auth.keycloak.phone.di.InputPhoneComponent
import com.yandex.dalveto.androidapp.auth.keycloak.utils.ComponentHolder
import com.yandex.dalveto.androidapp.phone.PhoneFragment
import com.yandex.dalveto.androidapp.phone.PhoneScenario
import com.yandex.dalveto.androidapp.phone.di.PhoneDependencies

import dependencies.requireDependencies

internal class InputPhoneFragment: PhoneFragment<InputPhonePresenter, InputPhoneComponent>() {

    // The holder is stored under the component's class name as its key
    private val componentHolderLazy = lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // A ViewModelProvider factory runs only when its store has nothing under the key,
                // so the component and its dependency lookup happen once per owner lifetime.
                val component = InputPhoneComponent
                    .builder()
                    .dependencies(
                        requireDependencies<PhoneDependencies>()
                    )
                    .build()

                return ComponentHolder(component) as T
            }
        },
        ComponentHolder::class.java,
        InputPhoneComponent::class.java.name
    )

    private val presenterLazy = lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Reading componentHolder here forces the holder's lazy first; because the
                // resulting presenter is cached as a ViewModel, the component's presenter binding
                // is read only once per owner.
                val presenter = componentHolder.component
                    .presenter

                return presenter as T
            }
        },
        InputPhonePresenter::class.java,
        null
    )

    override val componentHolder: ComponentHolder<InputPhoneComponent> get() =
        componentHolderLazy.value as ComponentHolder<InputPhoneComponent>

    override val presenter: InputPhonePresenter get() = presenterLazy.value

    companion object {
        /**
         * A getter, so every read creates a new fragment; the scenario id goes into the arguments
         * bundle under "phone_scenario", which the system keeps when it recreates the fragment.
         */
        val newInstance: InputPhoneFragment get() =
            InputPhoneFragment().apply {
                arguments = bundleOf("phone_scenario" to PhoneScenario.ADD.id)
            }
    }
}
