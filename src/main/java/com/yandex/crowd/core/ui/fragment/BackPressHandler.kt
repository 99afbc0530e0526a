package com.yandex.crowd.core.ui.fragment

/**
 * A screen that handles the back press itself. It returns true when it consumed the press, and
 * false to let its host go back.
 */
interface BackPressHandler {

    fun handleOnBackPressed(): Boolean
}

typealias OnBackPressedHandler = BackPressHandler
