/*
 * Defines the registration flow's parent component, which gives the registration activity its
 * fields and also supplies the dependencies of the flow's child screens. It extends five
 * screen-level Deps interfaces, so one object can be handed to each screen as its dependency
 * source. Its Builder takes the auth method and the shared interactors one call at a time, and
 * build() comes last. Setters return the Builder so calls chain.
 */
package com.yandex.dalveto.androidapp.profile.di.registration

import auth.AuthServices
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.profile.di.registration.completion.CompletionDeps
import com.yandex.dalveto.androidapp.profile.di.registration.country.CountrySelectionDeps
import com.yandex.dalveto.androidapp.profile.di.registration.languages.RegistrationLanguagesSelectionDeps
import com.yandex.dalveto.androidapp.profile.di.registration.personal.PersonalDataFillingDeps
import com.yandex.dalveto.androidapp.profile.di.registration.termination.TerminationDeps
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor
import com.yandex.dalveto.androidapp.profile.presentation.registration.RegistrationFlowActivity
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.resources.user.userinfo.UserInfoProvider
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepository
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils

/**
 * Several parent interfaces declare the same property, such as router and registrationTracker in
 * CompletionDeps and CountrySelectionDeps. Kotlin merges same-named, same-typed members into one
 * property, so every child screen that asks for the router gets the one this component exposes.
 */
interface RegistrationFlowComponent :
    PersonalDataFillingDeps,
    CountrySelectionDeps,
    RegistrationLanguagesSelectionDeps,
    CompletionDeps,
    TerminationDeps {

    /**
     * Fills the activity's fields from this component. The child screens read their dependencies
     * through the inherited Deps properties instead.
     */
    fun inject(activity: RegistrationFlowActivity)

    interface Builder {
        // AuthServices.Method is the input type that RegistrationFlowModule's Cicerone and tracker
        // factories take. The router and tracker built there therefore carry the auth method
        // passed in here.
        fun authType(authType: AuthServices.Method): Builder

        fun profileValidator(profileValidator: ProfileValidator): Builder

        fun countryInteractor(countryInteractor: CountryInteractor): Builder

        fun registrationInteractor(registrationInteractor: RegistrationInteractor): Builder

        fun logoutInteractor(logoutInteractor: LogoutInteractor): Builder

        fun languagesInteractor(languagesInteractor: LanguagesInteractor): Builder

        fun userInfoProvider(userInfoProvider: UserInfoProvider): Builder

        fun userManager(userManager: UserManager): Builder

        fun localeProvider(localeProvider: LocaleProvider): Builder

        fun environmentUtils(environmentUtils: EnvironmentUtils): Builder

        fun experimentsInteractor(experimentsInteractor: ExperimentsInteractor): Builder

        fun facebookCampaignInteractor(facebookCampaignInteractor: FacebookCampaignInteractor): Builder

        fun applicationReferralRepository(applicationReferralRepository: ApplicationReferralRepository): Builder

        // Call this after the setters, so the component is built from the values they supplied.
        fun build(): RegistrationFlowComponent
    }
}
