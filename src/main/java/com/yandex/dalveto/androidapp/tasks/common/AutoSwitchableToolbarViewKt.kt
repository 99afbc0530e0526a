/*
 * Lets a fragment declare a toolbar view with by autoSwitchableToolbarView { ... }, elevated
 * unless told otherwise.
 */
package com.yandex.dalveto.androidapp.tasks.common

import android.view.View
import androidx.fragment.app.Fragment

inline fun <reified T : View> Fragment.autoSwitchableToolbarView(elevated: Boolean = true, noinline viewProvider: () -> T) =
    AutoSwitchableToolbarView(this, viewProvider, elevated)
