/*
 * Detects which mobile services platform the device offers and maps it to a store name and store
 * URL. The checker resolves the platform lazily on the first read of mobileServiceType, sends one
 * tracking event with the result and caches it. The nested enum gives each platform a serialized
 * value for storage, a lowercase tracking name, and resource ids that getStoreUrl and
 * getStringName resolve through a Context.
 */
package com.yandex.dalveto.androidapp

import android.content.Context
import reporting.trackEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import java.util.Locale

class MobileServicesChecker(private val context: Context) {

    /**
     * Google Play services is checked before Huawei, so a device where both report SUCCESS is
     * GOOGLE; any other result from both checks gives NONE.
     */
    val mobileServiceType by lazy<MobileServiceType> {
        val type = when {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS -> MobileServiceType.GOOGLE
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS -> MobileServiceType.HUAWEI
            else -> MobileServiceType.NONE
        }
        // Runs inside the lazy block, so the event is sent only on the first read for each checker
        // instance.
        trackMobileServiceAndReturn(type)
        type
    }

    private fun trackMobileServiceAndReturn(type: MobileServiceType) {
        trackEvent(
            event = MOBILE_SERVICE_EVENT,
            params = mapOf(SERVICE_PARAM to type.trackingName)
        )
    }

    enum class MobileServiceType(
        val serializedValue: String,
        private val serviceResources: MobileServiceResources
    ) {

        GOOGLE(
            serializedValue = "GOOGLE",
            serviceResources = MobileServiceResources(
                nameResId = R.string.google_play_store_name,
                storeUrlResId = R.string.dalveto_google_play_url
            )
        ),
        HUAWEI(
            serializedValue = "HUAWEI",
            serviceResources = MobileServiceResources(
                nameResId = R.string.app_gallery_store_name,
                storeUrlResId = R.string.app_gallery_dalveto_url
            )
        ),
        NONE(
            serializedValue = "NONE",
            serviceResources = MobileServiceResources(
                nameResId = R.string.empty,
                storeUrlResId = R.string.empty
            )
        );

        /**
         * Locale.ENGLISH keeps lowercasing independent of the device locale, so HUAWEI always
         * gives huawei.
         */
        val trackingName: String
            get() = name.lowercase(Locale.ENGLISH)

        val isAnyMobileServicePresent: Boolean
            get() = this != NONE

        fun getStoreUrl(context: Context) = context.getString(this.serviceResources.storeUrlResId)

        fun getStringName(context: Context) = context.getString(this.serviceResources.nameResId)

        companion object {
            // Returns null when no constant's serializedValue equals the input; the match is exact
            // and case-sensitive.
            @JvmStatic
            fun fromSerializedString(value: String) =
                values().find { it.serializedValue == value }
        }
    }

    companion object {
        const val MOBILE_SERVICE_EVENT = "mobile_service"
        const val SERVICE_PARAM = "service"
    }
}
