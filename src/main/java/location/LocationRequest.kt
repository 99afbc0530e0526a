package location

/** How often and how precisely the device's location is asked for, and for how long. */
class LocationRequest {

    var expirationDuration: Long = Long.MAX_VALUE
        private set
    var interval: Long = 0
        private set
    var priority: Priority = Priority.HIGH_ACCURACY
        private set

    fun setExpirationDuration(duration: Long): LocationRequest = apply { expirationDuration = duration }

    fun setInterval(interval: Long): LocationRequest = apply { this.interval = interval }

    fun setPriority(priority: Priority): LocationRequest = apply { this.priority = priority }
}

enum class Priority {
    HIGH_ACCURACY
}
