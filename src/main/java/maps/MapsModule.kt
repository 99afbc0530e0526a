package maps

import appinstalls.AppInstallsInteractor
import dialogs.Dialogs2

/** Builds the maps module's application-wide objects. */
object MapsModule {

    @JvmStatic
    fun mapDeeplinks(
        openMapsPreferences: OpenMapsPreferences,
        dialogs: Dialogs2,
        appInstallsInteractor: AppInstallsInteractor
    ): MapDeeplinks = MapDeeplinks()

    @JvmStatic
    fun mapFactory(): MapFactory = MapFactory()
}
