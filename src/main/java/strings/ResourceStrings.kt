package strings

import android.content.Context

/**
 * Strings of the app's resources looked up by the name that the backend sends.
 */
object ResourceStrings {

    /**
     * The string resource of that name; null when the app has none.
     */
    @JvmStatic
    fun getStringByName(context: Context, name: String): String? {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }
}
