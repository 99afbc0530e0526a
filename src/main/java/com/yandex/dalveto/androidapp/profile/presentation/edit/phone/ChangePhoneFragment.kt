/*
 * Shows the phone-change screen on the shared PhoneFragment, supplying it with a Dagger component
 * and a presenter. The component is built from the application's profile component and kept in a
 * view-model-scoped ComponentHolder, so it survives recreation. The presenter is then resolved
 * lazily through that component's view model factory. Since building the presenter reads
 * componentHolder.component, the holder is always created first. The scenario reaches the fragment
 * only as an id in its arguments.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.phone

import androidx.lifecycle.viewmodel.CreationExtras
import viewmodels.lazyViewModel
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.auth.keycloak.utils.ComponentHolder
import com.yandex.dalveto.androidapp.phone.PhoneFragment
import com.yandex.dalveto.androidapp.phone.PhoneScenario
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneComponent
import com.yandex.dalveto.androidapp.profile.di.route.ProfileComponent

class ChangePhoneFragment : PhoneFragment<ChangePhonePresenter, ChangePhoneComponent>() {

    // The component is built once and kept in a view model under the component's class name.
    override val componentHolder: ComponentHolder<ChangePhoneComponent> by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            // Runs only when no holder is stored yet; that is when setupDependencies builds a new
            // component.
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                @Suppress("UNCHECKED_CAST")
                return ComponentHolder(setupDependencies()) as T
            }
        },
        ComponentHolder::class.java,
        ChangePhoneComponent::class.java.name
    )

    /**
     * The outer factory hands back a ChangePhonePresenter taken from a second ViewModelProvider on
     * this fragment, backed by the component's own factory.
     */
    override val presenter: ChangePhonePresenter by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                @Suppress("UNCHECKED_CAST")
                return ViewModelProvider(
                    this@ChangePhoneFragment,
                    componentHolder.component.viewModelFactory()
                ).get(ChangePhonePresenter::class.java) as T
            }
        },
        ChangePhonePresenter::class.java,
        null
    )

    private fun setupDependencies(): ChangePhoneComponent {
        // Requires the profile component to be set up in the inject manager already; if it is
        // null, the !! throws NullPointerException.
        val profileComponent: ProfileComponent = DalvetoApplication.getInjectManager().profileComponent!!
        return profileComponent.changePhoneComponentBuilder().build()
    }

    companion object {
        fun getNewInstance(phoneScenario: PhoneScenario): ChangePhoneFragment {
            val fragment = ChangePhoneFragment()
            // Only the scenario's id is stored, under the key "phone_scenario".
            fragment.arguments = bundleOf("phone_scenario" to phoneScenario.id)
            return fragment
        }
    }
}
