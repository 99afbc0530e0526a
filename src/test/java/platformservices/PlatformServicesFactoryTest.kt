/*
 * Checks the services the factory builds when no mobile services are available. With both the GPS
 * and network providers off, the location settings check fails with a Resolvable, an error the
 * user can be sent to fix. Turning on the network provider alone lets the check complete. Removing
 * geofences fails with a GeofencingError.
 */
package platformservices

import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.yandex.crowd.core.platformservices.common.location.GeofencingError
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resolution.Resolvable

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformServicesFactoryTest {

    @Test
    fun withoutMobileServicesTheLocationSettingsAskTheUserAndGeofencesFail() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val locationManager = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        val services = PlatformServicesFactory().create(context)

        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        services.settingsService().checkLocationSettings { }.test().assertError { it is Resolvable }

        // One enabled provider is enough; GPS stays off.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        services.settingsService().checkLocationSettings { }.test().assertComplete()

        services.geofencingService().removeGeofences(listOf("g1")).test().assertError { it is GeofencingError }
    }
}
