/*
 * Lists what the confirmation step needs from its host. This covers logout, worker management,
 * database name resolution, obsolete worker database preferences, user data, money formatting and
 * a router. DeleteAccountFlowComponent extends this interface, so it must supply all seven.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.confirmation

import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.resources.UserDataResolver
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import dependencies.AppDependencies

interface DeleteAccountConfirmationDependencies : AppDependencies {
    val logoutInteractor: LogoutInteractor
    val workerManager: WorkerManager
    val databaseNameResolver: DatabaseNameResolver
    val obsoleteWorkerDatabasesPreferences: ObsoleteWorkerDatabasesPreferences
    /**
     * Its name does not match the Builder setter that takes a UserDataResolver in
     * DeleteAccountFlowComponent.
     */
    val authServiceUserValuesProvider: UserDataResolver
    val moneyFormatter: MoneyFormatter
    val router: Router
}
