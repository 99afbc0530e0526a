/*
 * Preferences view that also exposes the whole environment as one value, a tracker for observing
 * its changes, and a writer for it; Key holds the preference name each env field is stored under.
 */
package com.yandex.dalveto.androidapp.resources.env

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker

import android.content.SharedPreferences

internal interface EnvPreferences : SharedPreferences {

    val env: Env
    val invalidationTracker: InvalidationTracker

    fun putEnv(env: Env)

    object Key {
        const val EULA_REVISION = "eulaRevision"
        const val MOBILE_LICENSE_AGREEMENT_REVISION = "mobileLicenseAgreementRevision"
        const val RU_SELF_EMPLOYED_EULA_REVISION = "ruSelfEmployedEulaRevision"
        const val CAPTCHA_MAX_ATTEMPTS = "captchaMaxAttempts"
        // This is the key the repository watches to notice a newly saved env.
        const val UPDATE_TS = "updateTs"
        const val EXPERIMENTS = "experiments"
        const val PAYPAL_VALIDATOR_SETTINGS = "paypalValidatorSettings"
        const val CONFIG = "config"
        const val EXPERIMENTS_PARAMETERS = "experimentsParameters"
    }
}
