package ai.dalveto.auth.core.errors

import android.os.Parcelable

/**
 * What an error screen shows and how its buttons behave. A text given as a resource id is used
 * when the text itself is null; a resource id of 0 means none. Kept in the screen's arguments, so
 * it is Parcelable.
 */
abstract class ErrorConfig : Parcelable {

    abstract val isDialog: Boolean

    abstract val showBackBtn: Boolean

    abstract val errorViewIconId: Int

    abstract val errorViewFullSizeIconId: Int

    abstract val errorTitleId: Int

    abstract val errorTitle: CharSequence?

    abstract val errorMessageId: Int

    abstract val errorMessage: CharSequence?

    abstract val showTvContactUs: Boolean

    abstract val tvContactUsMessageId: Int

    abstract val tvContactUsMessage: CharSequence?

    abstract val showSubmitBtn: Boolean

    abstract val submitBtnTextId: Int

    abstract val submitBtnText: CharSequence?

    abstract val dismissOnSubmitClicked: Boolean

    abstract val dismissOnCloseClicked: Boolean

    /**
     * The screen offers only closing: the back button and no other way out.
     */
    abstract val isOnlyClose: Boolean

    /**
     * Tells the screen's listener which error a click comes from.
     */
    open fun getTag(): String = javaClass.name
}

typealias ErrorScreenConfig = ErrorConfig
