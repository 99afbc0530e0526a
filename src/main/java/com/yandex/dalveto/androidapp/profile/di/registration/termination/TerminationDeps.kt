/*
 * Dependencies the termination feature takes from the app graph, a Router and a LogoutInteractor,
 * under the AppDependencies supertype.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.termination

import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import dependencies.AppDependencies

interface TerminationDeps : AppDependencies {
    val router: Router
    val logoutInteractor: LogoutInteractor
}
