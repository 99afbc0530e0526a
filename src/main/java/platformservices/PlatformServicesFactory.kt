package platformservices

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.yandex.dalveto.androidapp.MobileServicesChecker
import com.yandex.dalveto.androidapp.MobileServicesChecker.MobileServiceType
import platform.PlatformServices

/**
 * Builds the platform services of the application for its component.
 */
class PlatformServicesFactory {

    interface ComponentDependencies {
        fun platformServices(): PlatformServices
    }

    fun create(context: Context): ComponentDependencies {
        val platformServices = DevicePlatformServices(context.applicationContext)
        return object : ComponentDependencies {
            override fun platformServices(): PlatformServices = platformServices
        }
    }

    private class DevicePlatformServices(private val context: Context) : PlatformServices {

        private val mobileServicesChecker = MobileServicesChecker(context)

        override fun getPreferredService(): PlatformServices.ServiceType = when (mobileServicesChecker.mobileServiceType) {
            MobileServiceType.GOOGLE -> PlatformServices.ServiceType.GOOGLE
            MobileServiceType.HUAWEI -> PlatformServices.ServiceType.HUAWEI
            MobileServiceType.NONE -> PlatformServices.ServiceType.NONE
        }

        override fun isAvailable(): Boolean = preferredService != PlatformServices.ServiceType.NONE

        override fun hasGoogleServices(): Boolean = preferredService == PlatformServices.ServiceType.GOOGLE

        override fun isLocationGranted(): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

        override fun isGeoNotificationsEnabled(): Boolean = isAvailable
    }
}
