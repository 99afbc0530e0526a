package openmaps

/**
 * Whether the notice before the first opening of a point in Google Maps is still to be shown.
 */
interface OpenMapsPreferences {

    fun shouldShowOpenGoogleMapsDialog(): Boolean

    fun setOpenGoogleMapsDialogShown()
}
