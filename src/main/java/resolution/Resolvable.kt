package resolution

import android.app.PendingIntent

/**
 * An error that the user can resolve on a screen that the resolution opens.
 */
interface Resolvable {

    val resolution: PendingIntent
}
