package dialogs

import android.app.Dialog
import android.content.Context
import functions.ZeroArgFunction

/**
 * Shows a dialog of a title, a text and up to two buttons, given as resources or as text.
 */
interface Dialogs {

    fun show(
        context: Context,
        titleRes: Int?,
        title: String?,
        contentRes: Int?,
        content: String?,
        positiveButtonTextRes: Int?,
        positiveButtonText: String?,
        positiveButtonAction: ZeroArgFunction,
        negativeButtonTextRes: Int?,
        negativeButtonText: String?,
        negativeButtonAction: ZeroArgFunction,
        cancellable: Boolean,
        onCancelAction: ZeroArgFunction,
    ): Dialog
}
