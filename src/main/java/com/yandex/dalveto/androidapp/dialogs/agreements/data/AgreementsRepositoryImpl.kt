package com.yandex.dalveto.androidapp.dialogs.agreements.data

import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsRepository

class AgreementsRepositoryImpl(private val prefs: AgreementPreferences) : AgreementsRepository {

    /**
     * Returns 0 until an update time has been stored.
     */
    override fun getLastAgreementsUpdateMs(): Long = prefs.lastUpdateTsMillis

    override fun setLastAgreementsUpdateMs(ms: Long) {
        prefs.edit().setLastUpdateTsMillis(ms).apply()
    }
}
