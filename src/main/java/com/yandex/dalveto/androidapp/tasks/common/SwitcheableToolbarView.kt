/*
 * A view contract for adding and removing custom views on a toolbar.
 */
package com.yandex.dalveto.androidapp.tasks.common

import android.view.View

interface SwitcheableToolbarView {
    fun addCustomToolbarView(view: View, showToolbarIfHidden: Boolean = true)

    fun removeCustomToolbarView(view: View)
}
