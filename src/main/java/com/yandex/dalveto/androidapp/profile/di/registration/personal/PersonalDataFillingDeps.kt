/*
 * Lists the values the personal data filling feature takes from the wider app graph. Because it
 * extends AppDependencies, it can be passed wherever that supertype is expected.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.personal

import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.resources.user.userinfo.UserInfoProvider
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepository
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils
import dependencies.AppDependencies

interface PersonalDataFillingDeps : AppDependencies {
    val applicationReferralRepository: ApplicationReferralRepository
    val environmentUtils: EnvironmentUtils
    val registrationTracker: RegistrationTracker
    val router: Router
    val profileValidator: ProfileValidator
    val userManager: UserManager
    /**
     * Implementers must override this property under exactly this spelling, userInfoProvier, or
     * the override will not match.
     */
    val userInfoProvier: UserInfoProvider
}
