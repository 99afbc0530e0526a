/*
 * Lists the five values the completion screen needs from its parent. RegistrationFlowComponent
 * supplies them by extending this interface, and they match CompletionModule's presenter
 * parameters one for one.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.completion

import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor
import dependencies.AppDependencies

interface CompletionDeps : AppDependencies {
    val router: Router
    val registrationInteractor: RegistrationInteractor
    val registrationTracker: RegistrationTracker
    val experimentsInteractor: ExperimentsInteractor
    val facebookCampaignInteractor: FacebookCampaignInteractor
}
