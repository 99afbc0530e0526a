/*
 * Carries a PendingDeepLinkData between components under a single extra key, in Intents and in
 * saved-state Bundles. Implementations wrap start intents, and the companion helpers write the
 * parcelable and read it back with the typed compat getters.
 */
package com.yandex.dalveto.androidapp.deeplinks

import android.content.Intent
import android.os.Bundle

import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat

interface DeeplinkTransport {

    fun wrapStartIntent(intent: Intent): Intent

    companion object {
        private const val URI_TO_OPEN = "uriToOpen"
        fun appendDeeplink(intent: Intent, pendingDeepLinkData: PendingDeepLinkData?): Intent =
            intent.putExtra(URI_TO_OPEN, pendingDeepLinkData)

        /**
         * The intent's value wins, and the saved-state bundle is read only when the intent carries
         * none.
         */
        fun extractDeeplinkData(intent: Intent, savedInstanceState: Bundle?): PendingDeepLinkData? {
            return extractDeeplinkData(intent)
                ?: extractDeeplinkData(savedInstanceState)
        }

        fun appendDeeplink(bundle: Bundle, pendingDeepLinkData: PendingDeepLinkData?) = bundle.apply {
            putParcelable(URI_TO_OPEN, pendingDeepLinkData)
        }

        /**
         * A null intent or a missing extra yields null.
         */
        fun extractDeeplinkData(launchIntent: Intent?): PendingDeepLinkData? {
            return launchIntent
                ?.let { IntentCompat.getParcelableExtra(it, URI_TO_OPEN, PendingDeepLinkData::class.java) as PendingDeepLinkData? }
        }

        fun extractDeeplinkData(savedInstanceState: Bundle?): PendingDeepLinkData? {
            return savedInstanceState
                ?.let { BundleCompat.getParcelable(it, URI_TO_OPEN, PendingDeepLinkData::class.java) as PendingDeepLinkData? }
        }
    }
}
