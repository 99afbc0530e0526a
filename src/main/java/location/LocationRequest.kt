package location

/**
 * A request for the device's location: how accurate, how often and for how long. The location services
 * behind [FusedLocationService] and [SettingsService] take it in their own form.
 */
class LocationRequest {

    var priority: Priority = Priority.HIGH_ACCURACY
        private set

    var intervalMillis: Long = 0
        private set

    /**
     * Long.MAX_VALUE keeps the updates coming until they are disposed.
     */
    var expirationDurationMillis: Long = Long.MAX_VALUE
        private set

    fun setPriority(priority: Priority): LocationRequest = apply { this.priority = priority }

    fun setInterval(millis: Long): LocationRequest = apply { intervalMillis = millis }

    fun setExpirationDuration(millis: Long): LocationRequest = apply { expirationDurationMillis = millis }
}

/**
 * The accuracy that a [LocationRequest] asks for, with the value the location services know it by.
 */
enum class Priority(val value: Int) {
    HIGH_ACCURACY(100)
}

/**
 * The location requests whose settings (location on, the right providers) are checked together.
 */
class LocationSettingsRequest {

    val locationRequests = mutableListOf<LocationRequest>()

    fun addLocationRequest(request: LocationRequest.() -> Unit) {
        locationRequests += LocationRequest().apply(request)
    }
}
