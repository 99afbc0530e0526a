/*
 * Lets callers run a block on a new editor and then apply it in one call.
 */
@file:JvmName("PreferencesKt")

package com.yandex.dalveto.androidapp.core.persistence.preferences

fun <E : Preferences.Editor> Preferences<E>.edit(block: E.() -> Unit) {
    with(edit()) {
        block()
        // Runs only if the block returns normally, so an exception inside the block leaves the
        // edits unapplied.
        apply()
    }
}
