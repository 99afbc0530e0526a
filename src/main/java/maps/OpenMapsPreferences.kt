package maps

/** Whether the dialog shown before Google Maps is first opened has been shown already. */
interface OpenMapsPreferences {
    fun shouldShowOpenGoogleMapsDialog(): Boolean

    fun setOpenGoogleMapsDialogShown()
}
