/*
 * Maps the flow component to AppDependencies three times, once per step, so a lookup for
 * confirmation, survey or waiting dependencies resolves to the same DeleteAccountFlowComponent.
 */
package com.yandex.dalveto.androidapp.profile.di.delete

import dependencies.AppDependencies

abstract class DeleteAccountFlowDependenciesModule {

    abstract fun bindDeleteAccountConfirmationDependencies(
        component: DeleteAccountFlowComponent,
    ): AppDependencies

    abstract fun bindDeleteAccountSurveyDependencies(
        component: DeleteAccountFlowComponent,
    ): AppDependencies

    abstract fun bindDeleteAccountWaitingDependencies(
        component: DeleteAccountFlowComponent,
    ): AppDependencies
}
