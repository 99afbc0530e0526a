/*
 * Requires the waiting screen's host to supply app dependencies and a Router.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.waiting

import com.yandex.crowd.core.navigation.Router
import dependencies.AppDependencies

interface DeleteAccountWaitingDependencies : AppDependencies {
    val router: Router
}
