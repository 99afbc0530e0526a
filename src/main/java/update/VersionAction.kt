package update

import android.content.Context
import android.content.Intent

/**
 * What the new-version dialogs offer: the store to update in, and opening it.
 */
interface VersionAction {

    /**
     * The store's name; null when the update opens no particular store.
     */
    fun getStoreName(context: Context): String?

    fun execute(start: (Intent) -> Unit)
}
