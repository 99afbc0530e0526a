/*
 * Lists the values the country selection screen takes from its parent: the shared router, the
 * country interactor and the registration tracker. RegistrationFlowComponent supplies them by
 * extending this interface.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.country

import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker
import dependencies.AppDependencies

interface CountrySelectionDeps : AppDependencies {
    val router: Router
    val countryIteractor: CountryInteractor
    val registrationTracker: RegistrationTracker
}
