/*
 * Where the complaint dialog was opened from, each with its tracking string; valueOfOrNull turns
 * unknown names into null instead of throwing.
 */
package com.yandex.dalveto.androidapp.complains.presentation

enum class DialogSource(val trackingValue: String) {
    MENU("complain_from_menu"),
    BACK_BUTTON("back_button"),
    SKIP_AND_EXIT_BUTTON("skip_and_exit")
    ;

    companion object {
        fun valueOfOrNull(string: String) = try {
            valueOf(string)
        } catch (e: Exception) {
            null
        }
    }
}
