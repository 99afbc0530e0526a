/*
 * Keeps the profile dependency component alive across configuration changes and registers it with
 * the application's InjectManager. init builds the component only once, from the first delegate,
 * model and scenario it receives. Later calls only re-register it if the manager holds a different
 * one. onCleared disposes subscriptions and resets the manager's profile component only while it
 * is still this one, so a newer owner's component is not dropped.
 */
package com.yandex.dalveto.androidapp.profile.presentation.router

import androidx.lifecycle.ViewModel
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.di.InjectManager
import com.yandex.dalveto.androidapp.phone.PhoneScenario
import com.yandex.dalveto.androidapp.profile.di.route.ProfileComponent
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModuleDelegate
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditModel
import io.reactivex.rxkotlin.addTo as disposeOn
import io.reactivex.disposables.CompositeDisposable

class ProfileRouterViewModel : ViewModel() {
    /**
     * Read on each access rather than cached.
     */
    private val injectManager: InjectManager
        get() = DalvetoApplication.getInjectManager()

    private var profileComponent: ProfileComponent? = null
    private val subscriptions = CompositeDisposable()

    fun init(
        profileModuleDelegate: ProfileModuleDelegate,
        profileEditModel: ProfileEditModel?,
        phoneScenario: PhoneScenario
    ) {
        // On repeated calls the arguments are ignored, because the existing component keeps its
        // original module.
        if (profileComponent == null) {
            profileComponent = injectManager.mainComponent
                .profileComponentBuilder()
                .profileModule(
                    ProfileModule(
                        profileModuleDelegate,
                        profileEditModel,
                        phoneScenario
                    )
                )
                .build()
        }

        if (injectManager.profileComponent != profileComponent) {
            injectManager.initProfileComponent(requireProfileComponent())
        }
    }

    override fun onCleared() {
        subscriptions.dispose()

        if (injectManager.profileComponent == profileComponent) {
            injectManager.resetProfileComponent()
        }
    }

    /**
     * Throws until init has run.
     */
    fun requireProfileComponent(): ProfileComponent = profileComponent
        ?: throw IllegalStateException("View model is not initialized")

    /**
     * Fetches the worker and copies its phone into the profile repository; the whole chain is
     * skipped when there is no worker component.
     */
    fun updateUser() {
        injectManager.workerComponent
            ?.workerManager
            ?.fetch()
            ?.doAfterSuccess { worker ->
                profileComponent
                    ?.profileEditingRepository
                    ?.setPhone(worker.phone)
            }
            ?.subscribe()
            ?.apply {
                // Added to subscriptions so onCleared disposes a fetch that is still pending.
                disposeOn(subscriptions)
            }
    }
}
