/*
 * Builds the maps module's deeplinks and map factory through static calls, and each call makes a
 * new instance.
 */
package maps

import appinstalls.AppInstallsInteractor
import dialogs.Dialogs
import openmaps.GeoMapDeeplinks
import openmaps.MapDeeplinks
import openmaps.OpenMapsPreferences

/** Builds the maps module's application-wide objects. */
object MapsModule {

    /**
     * Points open through geo uris, and directions open through the navigation uri with the geo
     * uri as fallback.
     */
    @JvmStatic
    fun mapDeeplinks(
        openMapsPreferences: OpenMapsPreferences,
        dialogs: Dialogs,
        appInstallsInteractor: AppInstallsInteractor
    ): MapDeeplinks = GeoMapDeeplinks()

    @JvmStatic
    fun mapFactory(): MapFactory = MapFactory()
}
