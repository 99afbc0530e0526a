/*
 * Validates a worker's profile, together with whether the agreements were accepted, into per-field
 * results.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult
import com.yandex.dalveto.androidapp.resources.Worker

interface ProfileValidator {

    fun validate(worker: Worker, agreementsAccepted: Boolean): ProfileValidationResult
}
