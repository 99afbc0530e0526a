/*
 * Chooses between Google Play services and the device's own fallbacks for location, location
 * settings, geofencing and push, from what mobile services the device reports. create builds a
 * DevicePlatformServices over the application context and asks it once whether Google services are
 * there. Every implementation is picked from that one answer. The returned ComponentDependencies
 * then hands out those same instances. Without Google services, push gets NoMessagingService,
 * whose token request always ends in an error.
 */
package platformservices

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.yandex.crowd.core.platformservices.fallback.location.FallbackFusedLocationService
import com.yandex.crowd.core.platformservices.fallback.location.FallbackGeofencingService
import com.yandex.crowd.core.platformservices.fallback.location.FallbackSettingsService
import com.yandex.crowd.core.platformservices.gms.location.GmsFusedLocationService
import com.yandex.crowd.core.platformservices.gms.location.GmsGeofencingService
import com.yandex.crowd.core.platformservices.gms.location.GmsSettingsService
import com.yandex.crowd.core.platformservices.gms.push.FirebasePushMessagingService
import com.yandex.dalveto.androidapp.MobileServicesChecker
import com.yandex.dalveto.androidapp.MobileServicesChecker.MobileServiceType
import geofencing.GeofencingService
import io.reactivex.Single
import location.FusedLocationService
import location.SettingsService
import messaging.MessagingService
import platform.PlatformServices

/**
 * Builds the platform services of the application for its component.
 */
class PlatformServicesFactory {

    /**
     * What the component is given; in create's implementation each getter returns an instance
     * built once there, never a new one per call.
     */
    interface ComponentDependencies {
        fun platformServices(): PlatformServices
        fun fusedLocationService(): FusedLocationService
        fun settingsService(): SettingsService
        fun geofencingService(): GeofencingService
        fun messagingService(): MessagingService
    }

    /**
     * Location, geofences and push run on Google Play services where the device has them, and on
     * the device's own location manager, without geofences or push, where it has not.
     */
    fun create(context: Context): ComponentDependencies {
        // The application context is used so that the long-lived services built here keep no
        // screen's context.
        val appContext = context.applicationContext
        val platformServices = DevicePlatformServices(appContext)
        // This is read once; a device whose preferred service is HUAWEI or NONE gets every
        // fallback below, so Huawei services back none of these.
        val google = platformServices.hasGoogleServices()
        val fusedLocationService = if (google) GmsFusedLocationService(appContext) else FallbackFusedLocationService(appContext)
        val settingsService = if (google) GmsSettingsService(appContext) else FallbackSettingsService(appContext)
        val geofencingService = if (google) GmsGeofencingService(appContext) else FallbackGeofencingService()
        val messagingService = if (google) FirebasePushMessagingService() else NoMessagingService()
        // Each getter returns the instance built above, so all users of one component share the
        // same services.
        return object : ComponentDependencies {
            override fun platformServices(): PlatformServices = platformServices
            override fun fusedLocationService(): FusedLocationService = fusedLocationService
            override fun settingsService(): SettingsService = settingsService
            override fun geofencingService(): GeofencingService = geofencingService
            override fun messagingService(): MessagingService = messagingService
        }
    }

    /** Without mobile services the device gets no push token, so it subscribes to no pushes. */
    private class NoMessagingService : MessagingService {
        /**
         * Callers asking for a token get an error Single, not an empty token, so a subscription
         * attempt fails instead of registering nothing.
         */
        override fun token(): Single<String> = Single.error(IllegalStateException("no push service on this device"))
        override fun transport(): String = "ANDROID"
    }

    /**
     * Answers from the device's mobile services checker, asking it again on each call instead of
     * caching the type.
     */
    private class DevicePlatformServices(private val context: Context) : PlatformServices {

        private val mobileServicesChecker = MobileServicesChecker(context)

        override fun getPreferredService(): PlatformServices.ServiceType = when (mobileServicesChecker.mobileServiceType) {
            MobileServiceType.GOOGLE -> PlatformServices.ServiceType.GOOGLE
            MobileServiceType.HUAWEI -> PlatformServices.ServiceType.HUAWEI
            MobileServiceType.NONE -> PlatformServices.ServiceType.NONE
        }

        /**
         * preferredService calls getPreferredService, so this is true for both GOOGLE and HUAWEI.
         */
        override fun isAvailable(): Boolean = preferredService != PlatformServices.ServiceType.NONE

        override fun hasGoogleServices(): Boolean = preferredService == PlatformServices.ServiceType.GOOGLE

        /**
         * Only the fine location permission counts, so a user who granted coarse location alone
         * gets false.
         */
        override fun isLocationGranted(): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

        /**
         * Geo notifications follow isAvailable, so they are on for GOOGLE and HUAWEI alike and off
         * only for NONE.
         */
        override fun isGeoNotificationsEnabled(): Boolean = isAvailable
    }
}
