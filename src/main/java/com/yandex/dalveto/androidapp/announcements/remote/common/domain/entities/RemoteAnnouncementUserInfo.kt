/*
 * Carries user-related attributes for a remote announcement as nullable fields: sets of country
 * codes, verification and self-employed statuses, experiment parameters mapping names to value
 * sets, and day thresholds since first app launch and registration.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities

import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus
import com.yandex.dalveto.androidapp.profile.domain.entities.Country

data class RemoteAnnouncementUserInfo(
    val countryCodes: Set<Country.Code>?,
    val verificationStatuses: Set<VerificationStatus>?,
    val selfEmployedStatuses: Set<SelfEmployedStatus>?,
    val minCountOfDaysSinceFirstAppLaunch: Int?,
    val experimentsParameters: Map<String, Set<String>>?,
    val maxDaysSinceRegistration: Int?,
    val minDaysSinceRegistration: Int?
)
