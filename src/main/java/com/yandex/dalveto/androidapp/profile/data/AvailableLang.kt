/*
 * Holds one selectable language: its locale code, native name and popularity flag.
 */
package com.yandex.dalveto.androidapp.profile.data

data class AvailableLang(
    val locale: String,
    val nativeName: String,
    val popular: Boolean)
