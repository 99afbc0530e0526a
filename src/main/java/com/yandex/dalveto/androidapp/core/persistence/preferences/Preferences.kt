package com.yandex.dalveto.androidapp.core.persistence.preferences

/**
 * A preferences store that hands out a typed editor, and the editor's changes take effect when
 * apply is called.
 */
interface Preferences<E : Preferences.Editor> {

    fun edit(): E

    interface Editor {

        fun apply()
    }
}
