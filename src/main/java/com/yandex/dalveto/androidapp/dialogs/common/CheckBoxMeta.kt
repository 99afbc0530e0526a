/*
 * Describes a dialog check box through its label, initial state and callback, and setup applies
 * them to a CheckBox. Instances come only from the from factory, because the constructor is
 * private.
 */
package com.yandex.dalveto.androidapp.dialogs.common

import android.content.DialogInterface
import android.widget.CheckBox
import com.yandex.dalveto.androidapp.utils.Consumer

class CheckBoxMeta private constructor(
    private val textViewMeta: TextViewMeta,
    private val isCheckedByDefault: Boolean,
    private val onCheckStateChanged: Consumer<Boolean>
) : ViewMeta<CheckBox> {

    override fun <D> setup(dialog: D, checkBox: CheckBox) where D : DialogInterface, D : DialogMeta {
        checkBox.isChecked = isCheckedByDefault
        checkBox.text = textViewMeta.getValue(checkBox.resources)
        // The listener is attached after the default state is set, so that initial assignment does
        // not fire the callback.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            onCheckStateChanged.consume(isChecked)
        }
    }

    companion object {

        @JvmStatic
        fun from(
            textViewMeta: TextViewMeta,
            isCheckedByDefault: Boolean,
            onCheckStateChanged: Consumer<Boolean>
        ): CheckBoxMeta {
            return CheckBoxMeta(textViewMeta, isCheckedByDefault, onCheckStateChanged)
        }

    }

}
