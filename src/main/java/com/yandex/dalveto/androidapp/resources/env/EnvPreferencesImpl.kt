/*
 * Maps an Env onto separate SharedPreferences entries and back, delegating every plain preference
 * call to the wrapped instance. Each read of env builds a new Env from the stored values. putEnv
 * writes all fields in one editor and applies it asynchronously, so reads on the same instance see
 * the new values at once while disk persistence lags behind.
 */
package com.yandex.dalveto.androidapp.resources.env

import android.content.SharedPreferences

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker

import com.yandex.dalveto.androidapp.core.persistence.preferences.PrefsDataSourceInvalidationTracker as PreferencesInvalidationTracker

import com.yandex.dalveto.androidapp.resources.PaypalValidatorSettings
import com.yandex.dalveto.androidapp.resources.env.EnvPreferences.Key
import com.yandex.dalveto.androidapp.utils.JSONUtils

internal class EnvPreferencesImpl(
    delegate: SharedPreferences
): EnvPreferences, SharedPreferences by delegate {

    /**
     * Built on the same delegate that putEnv writes to.
     */
    override val invalidationTracker: InvalidationTracker = PreferencesInvalidationTracker(delegate)

    override val env: Env
        get() {
            // Missing keys fall back to defaults: revisions to 0, captcha attempts to 3, and the
            // update timestamp to 0, which makes an env that was never saved count as stale.
            val eulaRevision = getInt(Key.EULA_REVISION, 0)
            val mobileLicenseAgreementRevision = getInt(Key.MOBILE_LICENSE_AGREEMENT_REVISION, 0)
            val selfEmployedEulaRevision = getInt(Key.RU_SELF_EMPLOYED_EULA_REVISION, 0)
            val captchaMaxAttempts = getInt(Key.CAPTCHA_MAX_ATTEMPTS, 3)
            val updateTimestamp = getLong(Key.UPDATE_TS, 0)
            // The three JSON fields are stored as strings and parsed back here.
            val config = getJsonObjectOrEmpty(Key.CONFIG)
            val experimentsParameters = getJsonObjectOrEmpty(Key.EXPERIMENTS_PARAMETERS)
            val paypalValidatorSettings = getJsonObjectOrEmpty(Key.PAYPAL_VALIDATOR_SETTINGS).let(::PaypalValidatorSettings)
            // The non-null default set keeps the assertion from failing when the key is missing.
            val experiments = getStringSet(Key.EXPERIMENTS, setOf())!!

            return Env(
                eulaRevision = eulaRevision,
                mobileLicenseAgreementRevision = mobileLicenseAgreementRevision,
                selfEmployedEulaRevision = selfEmployedEulaRevision,
                captchaMaxAttempts = captchaMaxAttempts,
                updateTimestamp = updateTimestamp,
                config = config,
                experimentsParameters = experimentsParameters,
                paypalValidatorSettings = paypalValidatorSettings,
                experiments = experiments
            )
        }

    override fun putEnv(env: Env) {
        with(edit()) {
            putInt(Key.EULA_REVISION, env.eulaRevision)
            putInt(Key.MOBILE_LICENSE_AGREEMENT_REVISION, env.mobileLicenseAgreementRevision)
            putInt(Key.RU_SELF_EMPLOYED_EULA_REVISION, env.selfEmployedEulaRevision)
            putInt(Key.CAPTCHA_MAX_ATTEMPTS, env.captchaMaxAttempts)
            putLong(Key.UPDATE_TS, env.updateTimestamp)
            putString(Key.CONFIG, JSONUtils.toString(env.config))
            putString(Key.EXPERIMENTS_PARAMETERS, JSONUtils.toString(env.experimentsParameters))
            // paypalValidatorSettings is stored via its toString, unlike the other JSON fields,
            // and read back by wrapping the parsed JSONObject.
            putString(Key.PAYPAL_VALIDATOR_SETTINGS, env.paypalValidatorSettings.toString())
            putStringSet(Key.EXPERIMENTS, env.experiments)
            apply()
        }
    }
}
