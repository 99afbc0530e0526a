package pendingintentutils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Pending intents that send a broadcast. Like intents.PendingIntentFactory's, they are immutable
 * unless the flags ask for a mutable one, as Android 12 requires every pending intent to say which
 * it is.
 */
object PendingIntentUtils {

    @JvmStatic
    fun getBroadcastPendingIntent(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent {
        val mutability = if (flags and PendingIntent.FLAG_MUTABLE != 0) 0 else PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getBroadcast(context, requestCode, intent, flags or mutability)
    }
}
