/*
 * Fills a dialog EditText with text, puts the cursor at its end, focuses it, and shows the soft
 * keyboard after a 100 ms delay.
 */
package com.yandex.dalveto.androidapp.dialogs.common

import android.content.DialogInterface
import android.widget.EditText
import com.yandex.dalveto.androidapp.utils.KeyboardUtils

data class EditTextMeta(val text: String) : ViewMeta<EditText> {

    override fun <D> setup(dialog: D, view: EditText) where D : DialogInterface, D : DialogMeta {
        view.setText(text)
        view.setSelection(view.length())
        view.requestFocus()
        view.postDelayed({KeyboardUtils.showSoftInputKeyboardSafe(view)}, 100)
    }

}
