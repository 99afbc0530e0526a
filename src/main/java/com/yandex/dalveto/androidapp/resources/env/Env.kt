package com.yandex.dalveto.androidapp.resources.env

import com.yandex.dalveto.androidapp.resources.PaypalValidatorSettings
import org.json.JSONObject

/**
 * The backend's environment (/api/env): agreement revisions, limits, config and experiments,
 * with the time it was fetched.
 */
data class Env(
    val eulaRevision: Int,
    val mobileLicenseAgreementRevision: Int,
    val selfEmployedEulaRevision: Int,
    val captchaMaxAttempts: Int,
    val updateTimestamp: Long,
    val config: JSONObject?,
    val experimentsParameters: JSONObject?,
    val paypalValidatorSettings: PaypalValidatorSettings,
    val experiments: Set<String>
)
