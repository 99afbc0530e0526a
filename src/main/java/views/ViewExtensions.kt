package views

import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_GONE_TRANSFORMER
import com.yandex.dalveto.androidapp.core.utils.updateVisibility
import com.yandex.dalveto.androidapp.utils.KeyboardUtils

/**
 * Visibility for a hidden view that still keeps its place in the layout.
 */
fun hiddenVisibility(): Int = View.INVISIBLE

/**
 * Shows the view, or hides it with the visibility the transformer gives for false (GONE by
 * default). Returns true when the visibility changed.
 */
fun View.setVisible(visible: Boolean, transformer: (Boolean) -> Int = VISIBLE_GONE_TRANSFORMER): Boolean =
    updateVisibility(transformer(visible))

fun View.setVisible(visible: Boolean, hiddenVisibility: Int): Boolean =
    updateVisibility(if (visible) View.VISIBLE else hiddenVisibility)

fun View.setEnabledState(enabled: Boolean) {
    if (isEnabled != enabled) {
        isEnabled = enabled
    }
}

fun CompoundButton.setCheckedState(checked: Boolean) {
    if (isChecked != checked) {
        isChecked = checked
    }
}

/**
 * Sets the text only when it differs, with the watcher (if given) detached meanwhile so that it
 * hears only the user's edits. The cursor moves to the end of the new text.
 */
fun EditText.setTextIfChanged(text: CharSequence, watcher: TextWatcher? = null) {
    if (this.text.toString() == text.toString()) return
    watcher?.let { removeTextChangedListener(it) }
    setText(text)
    setSelection(this.text.length)
    watcher?.let { addTextChangedListener(it) }
}

fun TextInputLayout.setErrorText(message: CharSequence?) {
    if (error?.toString() != message?.toString()) {
        error = message
    }
}

fun Fragment.getErrorMessage(@StringRes messageId: Int?): String? = messageId?.let { getString(it) }

fun textOf(view: TextView): String = view.text?.toString().orEmpty()

fun Fragment.hideKeyboard() = KeyboardUtils.hideKeyboardSafe(requireContext(), requireActivity().currentFocus)

fun TextInputLayout.updateHelperText(text: CharSequence?) {
    if (helperText?.toString() != text?.toString()) {
        helperText = text
    }
}

fun EditText.getTextValue(): String = text.toString()

fun EditText.setHintText(hint: CharSequence?) {
    if (this.hint?.toString() != hint?.toString()) {
        this.hint = hint
    }
}

fun ImageView.setMarkSelected(selected: Boolean) {
    if (isSelected != selected) {
        isSelected = selected
    }
}

/**
 * The error state is the view's activated state, which its drawables show.
 */
fun View.setErrorState(error: Boolean) {
    if (isActivated != error) {
        isActivated = error
    }
}
