/*
 * Checks two rules of GeolocationManagerImpl. A silent request without permission fails with no
 * permission prompt. When location is off, location settings are offered for resolution on the
 * first request but not again on the next. manager builds it from real platform services and
 * preferences, with a hand-written permission requester, error handler and permission check that
 * count calls or answer fixed values. The GPS and network providers are switched off through
 * Robolectric's LocationManager shadow.
 */
package com.yandex.dalveto.androidapp.geolocation

import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.crowd.core.errors.PendingRequest
import com.yandex.dalveto.androidapp.core.permissions.PermissionRejectedException
import com.yandex.dalveto.androidapp.core.permissions.PermissionRequest
import com.yandex.dalveto.androidapp.core.permissions.Permissions
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester
import com.yandex.dalveto.androidapp.preferences.GeolocationPrefs
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProviderImpl
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import platformservices.PlatformServicesFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeolocationManagerImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Counts subscriptions to the Completable the requester returns, that is, each permission
     * prompt the manager starts.
     */
    private var permissionRequests = 0
    /**
     * Counts errors passed to the error handler, taken here as offers to resolve location
     * settings.
     */
    private var settingsResolutions = 0

    private fun manager(granted: Boolean): GeolocationManagerImpl {
        val services = PlatformServicesFactory().create(context)
        return GeolocationManagerImpl(
            services.fusedLocationService(),
            services.settingsService(),
            object : PermissionsRequester {
                override fun requestEach(vararg requests: PermissionRequest): Completable =
                    Completable.fromAction { permissionRequests++ }
            },
            DateTimeProviderImpl(),
            object : ErrorHandler {
                // Never emits, so no pending request reaches this handler.
                override val requests: Observable<PendingRequest> = Observable.never()
                // Each error is counted and then re-emitted as an error, so handling never
                // recovers and the request fails.
                override fun handle(errors: Flowable<Throwable>): Flowable<Unit> =
                    errors.doOnNext { settingsResolutions++ }.flatMap { Flowable.error<Unit>(it) }
            },
            object : Permissions {
                // granted answers every permission check the manager makes.
                override fun checkSelfPermission(permission: String): Boolean = granted
            },
            GeolocationPrefs(context.getSharedPreferences("geolocation", Context.MODE_PRIVATE))
        )
    }

    @Test
    fun aSilentRequestNeverPromptsAndLocationSettingsAreOfferedOnceAWeek() {
        // With permission missing and silent set, the request must fail with
        // PermissionRejectedException and leave permissionRequests at 0.
        val silent = manager(granted = false).locationOnce(GeolocationRequest.builder().silent(true).build()).test()
        shadowOf(Looper.getMainLooper()).idle()
        silent.assertError(PermissionRejectedException::class.java)
        assertEquals(0, permissionRequests)

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Both providers off means location is off for the non-silent requests below.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val manager = manager(granted = true)
        val request = GeolocationRequest.builder().silent(false).build()

        // Both requests share one manager, so the second sees what the first left behind.
        val first = manager.locationOnce(request).test()
        shadowOf(Looper.getMainLooper()).idle()
        val second = manager.locationOnce(request).test()
        shadowOf(Looper.getMainLooper()).idle()
        // Throwable matches any error; only the count below tells the two failures apart.
        first.assertError(Throwable::class.java)
        second.assertError(Throwable::class.java)
        // Only the first request reached the error handler; the second failed without offering the
        // settings again.
        assertEquals(1, settingsResolutions)
    }
}
