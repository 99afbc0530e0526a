package preferences

import android.content.SharedPreferences
import com.yandex.dalveto.androidapp.preferences.PreferenceValues

/**
 * The stored value, or null when the key holds none.
 */
fun SharedPreferences.getFloat(key: String): Float? = if (contains(key)) getFloat(key, 0f) else null

fun SharedPreferences.getLong(key: String): Long? = PreferenceValues.readLong(this, key)

fun SharedPreferences.getString(key: String): String? = PreferenceValues.getStringOrNull(this, key)
