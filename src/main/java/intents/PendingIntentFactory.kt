package intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Pending intents that start an activity or send a broadcast. They are immutable unless the flags ask for a mutable
 * one, as Android 12 requires every pending intent to say which it is.
 */
object PendingIntentFactory {

    @JvmStatic
    fun create(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getActivity(context, requestCode, intent, withMutability(flags))

    @JvmStatic
    fun createBroadcast(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getBroadcast(context, requestCode, intent, withMutability(flags))

    private fun withMutability(flags: Int): Int =
        flags or if (flags and PendingIntent.FLAG_MUTABLE != 0) 0 else PendingIntent.FLAG_IMMUTABLE
}
