/*
 * Declares five abstract binders. Each returns the RegistrationFlowComponent it is given, typed as
 * AppDependencies. The one component object is thus listed once for each child screen of the flow
 * (personal data, country, languages, completion and termination), and each screen's lookup of
 * AppDependencies can resolve to the same parent.
 */
package com.yandex.dalveto.androidapp.profile.di.registration

import dependencies.AppDependencies

abstract class RegistrationFlowDepsModule {

    abstract fun bindPersonalDataFillingDeps(component: RegistrationFlowComponent): AppDependencies

    abstract fun bindCountrySelectionDeps(component: RegistrationFlowComponent): AppDependencies

    abstract fun bindLanguagesSelectionDeps(component: RegistrationFlowComponent): AppDependencies

    abstract fun bindCompletionDeps(component: RegistrationFlowComponent): AppDependencies

    abstract fun bindTerminationDeps(component: RegistrationFlowComponent): AppDependencies
}
