package pendingintents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/** An activity's pending intent; immutable, as Android 12 and later require one of the two. */
fun createActivityPendingIntent(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
    PendingIntent.getActivity(context, requestCode, intent, flags or PendingIntent.FLAG_IMMUTABLE)
