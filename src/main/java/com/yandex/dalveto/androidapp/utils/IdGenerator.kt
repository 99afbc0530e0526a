/*
 * Declares a source of string identifiers.
 */
package com.yandex.dalveto.androidapp.utils

interface IdGenerator {
    fun generateStringId(): String
}
