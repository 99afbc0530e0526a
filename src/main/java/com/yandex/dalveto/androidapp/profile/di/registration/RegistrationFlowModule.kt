/*
 * Builds the flow's navigation objects and its analytics tracker from the auth method. One
 * Cicerone wraps a RegistrationFlowRouter, and the router and navigator holder are both read from
 * it, so commands sent through the router reach a navigator set on that holder.
 */
package com.yandex.dalveto.androidapp.profile.di.registration

import auth.AuthServices
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker
import com.yandex.dalveto.androidapp.profile.presentation.registration.RegistrationFlowRouter

class RegistrationFlowModule {

    fun provideCicerone(authType: AuthServices.Method): Cicerone<RegistrationFlowRouter> {
        // Each call makes a new Cicerone with its own router. The router and holder methods below
        // must receive the same instance, or navigation commands would go to a holder with no
        // navigator attached.
        return Cicerone.create(RegistrationFlowRouter(authType))
    }

    fun provideRegistrationFlowRouter(
        cicerone: Cicerone<RegistrationFlowRouter>
    ): RegistrationFlowRouter {
        // Returns the same router object that provideFlowRouter returns, typed here as the
        // flow-specific class.
        return cicerone.router
    }

    fun provideRegistrationTracker(
        authType: AuthServices.Method
    ): RegistrationTracker {
        return RegistrationTracker(authType)
    }

    fun provideNavigatorHolder(
        cicerone: Cicerone<RegistrationFlowRouter>
    ): NavigatorHolder {
        // The activity's navigator is set on this holder, and the holder passes on the commands
        // issued by cicerone.router.
        return cicerone.getNavigatorHolder()
    }

    fun provideFlowRouter(
        cicerone: Cicerone<RegistrationFlowRouter>
    ): Router {
        // Exposes the same RegistrationFlowRouter under the general Router type, which
        // CompletionDeps and CountrySelectionDeps ask for.
        return cicerone.router
    }
}
