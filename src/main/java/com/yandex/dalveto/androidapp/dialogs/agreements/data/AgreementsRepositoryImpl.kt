/*
 * Maps the repository's last-update property onto AgreementPreferences. Each assignment opens an
 * editor, stages the value and applies it right away.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.data

import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsRepository

class AgreementsRepositoryImpl(private val prefs: AgreementPreferences) : AgreementsRepository {

    override var lastAgreementsUpdateMs: Long
        get() = prefs.lastUpdateTsMillis
        set(ms) {
            prefs.edit().setLastUpdateTsMillis(ms).apply()
        }
}
