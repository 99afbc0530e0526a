/*
 * Declares the component for the delete-account flow. It injects the flow fragment and extends the
 * confirmation, survey and waiting dependency interfaces, so one object serves as the dependency
 * source for every step. Its Builder gathers the outside objects the flow relies on. Each setter
 * returns the Builder so calls can be chained before build.
 */
package com.yandex.dalveto.androidapp.profile.di.delete

import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences
import com.yandex.dalveto.androidapp.profile.di.delete.confirmation.DeleteAccountConfirmationDependencies
import com.yandex.dalveto.androidapp.profile.di.delete.survey.DeleteAccountSurveyDependencies
import com.yandex.dalveto.androidapp.profile.di.delete.waiting.DeleteAccountWaitingDependencies
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.profile.presentation.delete.DeleteAccountFlowFragment
import com.yandex.dalveto.androidapp.resources.UserDataResolver
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.utils.MoneyFormatter

interface DeleteAccountFlowComponent : DeleteAccountConfirmationDependencies,
    DeleteAccountSurveyDependencies,
    DeleteAccountWaitingDependencies {

    fun inject(fragment: DeleteAccountFlowFragment)

    interface Builder {
        fun build(): DeleteAccountFlowComponent

        fun databaseNameResolver(
            databaseNameResolver: DatabaseNameResolver,
        ): Builder

        fun workerManager(workerManager: WorkerManager): Builder
        fun logoutInteractor(logoutInteractor: LogoutInteractor): Builder
        fun obsoleteWorkerDatabasesPreferences(
            obsoleteWorkerDatabasesPreferences: ObsoleteWorkerDatabasesPreferences,
        ): Builder

        // The setter name differs from the authServiceUserValuesProvider property in
        // DeleteAccountConfirmationDependencies, though both carry a UserDataResolver.
        fun getAuthServiceUserValuesProvider(userValuesProvider: UserDataResolver): Builder

        // DeleteAccountFlowModule also takes this router and wraps it in the
        // DeleteAccountFlowRouter that backs the flow's Cicerone.
        fun mainRouter(mainRouter: MainSmartRouter): Builder

        fun moneyFormatter(moneyFormatter: MoneyFormatter): Builder
    }
}
