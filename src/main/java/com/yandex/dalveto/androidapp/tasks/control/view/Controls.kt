package com.yandex.dalveto.androidapp.tasks.control.view

import android.view.View

/**
 * A set of control buttons of one kind and the view that holds them, which the controls container
 * shows. Without a view there is nothing to show.
 */
abstract class Controls<T : ControlButton>(private val view: View?) {

    fun getView(): View? = view
}
