package com.yandex.crowd.core.ui.fragment

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Shows the soft keyboard on a view once its screen is resumed, and hides it when the screen is
 * paused.
 */
interface KeyboardManager {

    /**
     * The view is looked up when the screen resumes, since it may not exist yet.
     */
    fun requestFocus(viewProvider: () -> View?)

    fun showKeyboard(viewProvider: () -> View?) = requestFocus(viewProvider)

    fun showKeyboardOn(viewProvider: () -> View?) = requestFocus(viewProvider)

    fun setFocusView(viewProvider: () -> View?) = requestFocus(viewProvider)
}

internal sealed class FocusRequest {

    object None : FocusRequest()

    class ViewRequest(val viewProvider: () -> View?) : FocusRequest()
}

fun Fragment.createKeyboardManager(): KeyboardManager =
    KeyboardManagerImpl(
        lifecycle = lifecycle,
        contextProvider = { requireContext() },
        hideKeyboard = {
            val focused = view?.findFocus() ?: view
            if (focused != null) {
                requireContext().getSystemService(InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(focused.windowToken, 0)
            }
        }
    )

@JvmName("createKeyboardManagerFor")
fun createKeyboardManager(fragment: Fragment): KeyboardManager = fragment.createKeyboardManager()

object KeyboardManagerFactory {

    @JvmStatic
    fun create(fragment: Fragment): KeyboardManager = fragment.createKeyboardManager()
}
