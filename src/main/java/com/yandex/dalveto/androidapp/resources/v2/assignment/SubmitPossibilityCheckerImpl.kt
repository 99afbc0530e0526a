/*
 * Decides whether submitting is possible from the Wi‑Fi-only app setting and the current
 * connection. Each check takes the first settings value and the first connection status, zips
 * them, and maps the pair to a SubmitPossibility. The blocking variants wait on the same Singles
 * on the calling thread.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor

import com.yandex.dalveto.androidapp.core.network.NetworkManager

import com.yandex.dalveto.androidapp.ConnectionStatus as ConnectionType

import io.reactivex.Single

class SubmitPossibilityCheckerImpl(
    private val settingsInteractor: SettingsInteractor,
    private val networkManager: NetworkManager
) : SubmitPossibilityChecker {

    override fun checkSubmitPossibility(): SubmitPossibility {
        return submitPossibilityOnce().blockingGet()
    }

    override fun submitPossibilityOnce(): Single<SubmitPossibility> {
        return Single.zip(wifiOnlyOnce(), connectionStatusOnce()) { wifiOnly, connectionType ->
            return@zip when (connectionType) {
                // With mobile data, the Wi‑Fi-only setting decides: (true, MOBILE) gives
                // ONLY_FORCED and (false, MOBILE) gives POSSIBLE.
                ConnectionType.MOBILE -> if (wifiOnly) SubmitPossibility.ONLY_FORCED else SubmitPossibility.POSSIBLE
                ConnectionType.WIFI -> SubmitPossibility.POSSIBLE
                ConnectionType.OFFLINE -> SubmitPossibility.IMPOSSIBLE
            }
        }
    }

    override fun canSubmit(): Boolean {
        return canSubmitOnce().blockingGet()
    }

    /**
     * ONLY_FORCED maps to false, so mobile data under Wi‑Fi-only never passes.
     */
    override fun canSubmitOnce(): Single<Boolean> {
        return submitPossibilityOnce().map { submitPossibility: SubmitPossibility ->
            return@map submitPossibility == SubmitPossibility.POSSIBLE
        }
    }

    /**
     * Fails with an error if the settings stream completes without emitting.
     */
    private fun wifiOnlyOnce(): Single<Boolean> {
        return settingsInteractor.getAppSettings().map { appSettings ->
            appSettings.isWifiOnly
        }.firstOrError()
    }

    /**
     * An internet check confirms any status that is not offline; if it fails, the status becomes
     * OFFLINE, as it does when the status stream is empty.
     */
    private fun connectionStatusOnce(): Single<ConnectionType> {
        return networkManager.connectionStatus.first(ConnectionType.OFFLINE).flatMap { connectionType ->
            if (ConnectionType.OFFLINE == connectionType) Single.just(connectionType)
            else networkManager.checkInternetConnectivity().map { connected -> if (connected) connectionType else ConnectionType.OFFLINE }
        }
    }
}
