package unknownerror

import android.content.Context

/**
 * Tells the user of an error that no handler knows, with its trace code.
 */
interface UnknownErrorDialogShower {

    fun showUnknownError(context: Context, traceCode: String)
}
