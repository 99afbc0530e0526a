package location

import android.content.Context
import android.location.Location
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.patloew.rxlocation.RxLocation
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import com.google.android.gms.location.LocationRequest as GoogleLocationRequest
import com.google.android.gms.location.LocationSettingsRequest as GoogleLocationSettingsRequest

/**
 * The location and its settings through Google Play services' fused location provider (RxLocation).
 */
class GoogleLocationServices(context: Context) : FusedLocationService, SettingsService {

    private val rxLocation = RxLocation(context.applicationContext)

    override fun lastLocation(): Maybe<Location> = rxLocation.location().lastLocation()

    override fun locationUpdates(request: LocationRequest.() -> Unit): Observable<Location> =
        rxLocation.location().updates(LocationRequest().apply(request).toGoogle())

    override fun checkLocationSettings(request: LocationSettingsRequest.() -> Unit): Completable {
        val settingsRequest = GoogleLocationSettingsRequest.Builder()
            .addAllLocationRequests(LocationSettingsRequest().apply(request).locationRequests.map { it.toGoogle() })
            .build()
        return rxLocation.settings().check(settingsRequest)
            .flatMapCompletable { result ->
                val status = result.status
                when {
                    status.isSuccess -> Completable.complete()
                    status.hasResolution() -> Completable.error(ResolvableApiException(status))
                    else -> Completable.error(ApiException(status))
                }
            }
    }

    private fun LocationRequest.toGoogle(): GoogleLocationRequest =
        GoogleLocationRequest.Builder(priority.value, intervalMillis)
            .setDurationMillis(expirationDurationMillis)
            .build()
}
