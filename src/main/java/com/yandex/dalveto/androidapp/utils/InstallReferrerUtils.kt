/*
 * Reads the install referrer once and reports where the install came from. trackInstallData builds
 * a client and starts an asynchronous connection. When setup succeeds, the listener reads the
 * referrer, normalizes it through resolveSource and hands it to RetentionEventReporter. A failed
 * setup or a dropped service connection is reported to ErrorReporter instead, with no retry. A
 * RuntimeException thrown while starting the connection is reported under its own security error
 * constant.
 */
package com.yandex.dalveto.androidapp.utils

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import reporting.ErrorReporter
import com.yandex.dalveto.androidapp.retention.RetentionEventReporter

object InstallReferrerUtils {

    /**
     * This is a substring marker: any referrer that contains it anywhere is collapsed to the
     * single label "web_banner".
     */
    private const val INSTALL_SOURCE_WEB = "web-banner"

    @JvmStatic
    fun trackInstallData(context: Context) {
        // Each call builds a fresh client and opens its own connection.
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        try {
            // startConnection returns without waiting, and results arrive later on the listener.
            // Nothing after this call in the method can see the referrer.
            referrerClient.startConnection(
                object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        if (responseCode == InstallReferrerResponse.OK) {
                            try {
                                // Reading referrerClient.installReferrer can throw RemoteException
                                // if the service call fails. That is caught below and reported
                                // with the get-referrer code rather than the generic setup code.
                                RetentionEventReporter
                                    .getInstance(context)
                                    .reportUserAcquisition(resolveSource(referrerClient.installReferrer))
                            } catch (e: RemoteException) {
                                ErrorReporter.report(
                                    ErrorEvent(
                                        exceptionCode = SandboxErrorCode.INSTALL_REFERRER_ERROR_GET_INSTALL_REFERRER,
                                        code = ErrorCategory.INSTALL_REFERRER_ERROR,
                                        cause = e
                                    )
                                )
                            } finally {
                                // This runs whether reporting succeeded or threw, so the
                                // connection opened for this read is ended after it.
                                referrerClient.endConnection()
                            }
                        } else {
                            // Any response code other than OK lands here, and the numeric code is
                            // kept in the message for diagnosis.
                            val throwable = RuntimeException("Failed to setup install referrer, response code: $responseCode")
                            ErrorReporter.report(
                                ErrorEvent(
                                    exceptionCode = SandboxErrorCode.INSTALL_REFERRER_ERROR,
                                    code = ErrorCategory.INSTALL_REFERRER_ERROR,
                                    cause = throwable
                                )
                            )
                        }
                    }

                    // The connection is not re-established here; the drop is only reported.
                    override fun onInstallReferrerServiceDisconnected() {
                        val throwable = RuntimeException("Install referrer service disconnected")
                        ErrorReporter.report(
                            ErrorEvent(
                                exceptionCode = SandboxErrorCode.INSTALL_REFERRER_ERROR,
                                code = ErrorCategory.INSTALL_REFERRER_ERROR,
                                cause = throwable
                            )
                        )
                    }
                }
            )
        } catch (e: RuntimeException) {
            // This catches only exceptions thrown synchronously by startConnection, such as a
            // SecurityException. Exceptions raised later inside the callbacks are not caught here.
            ErrorReporter.report(SettingsOperation.INSTALL_REFERRER_SECURITY_ERROR.wrap(e))
        }
    }

    private fun resolveSource(response: ReferrerDetails): String {
        val installSource = response.installReferrer
        // The check is case-sensitive. For example, "utm_source=web-banner&utm_medium=x" becomes
        // "web_banner", while "utm_source=google-play" is returned unchanged.
        return if (installSource.contains(INSTALL_SOURCE_WEB)) "web_banner" else installSource
    }
}
