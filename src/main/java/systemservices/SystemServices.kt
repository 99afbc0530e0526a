package systemservices

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * The system service of a class, null when the device has none.
 */
object SystemServices {

    @JvmStatic
    fun <T : Any> getSystemService(context: Context, serviceClass: Class<T>): T? =
        ContextCompat.getSystemService(context, serviceClass)

    @JvmStatic
    fun <T : Any> getService(context: Context, serviceClass: Class<T>): T? = getSystemService(context, serviceClass)

    @JvmStatic
    fun <T : Any> get(context: Context, serviceClass: Class<T>): T? = getSystemService(context, serviceClass)
}
