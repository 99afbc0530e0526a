package je

/** Whether the dialogs shown before a map app is first opened have been shown already. */
interface MapPreferences {
    fun setOpenGoogleMapsDialogShown()

    fun setOpenYandeMapsDialogShown()

    fun shouldShowOpenGoogleMapsDialog(): Boolean

    fun shouldShowOpenYandexMapsDialog(): Boolean
}
