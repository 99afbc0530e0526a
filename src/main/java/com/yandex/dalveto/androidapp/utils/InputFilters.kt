/*
 * Helpers that build a filter blocking the given characters and attach filters to a TextView.
 */
@file:JvmName("InputFilters")

package com.yandex.dalveto.androidapp.utils

import android.text.InputFilter
import android.widget.TextView

/** Adds an input filter to TextView via [TextView.addInputFilter]
 */
fun TextView.disableChars(vararg chars: Char): Unit =
    addInputFilter(disableCharactersInputFilter(*chars))

fun disableCharactersInputFilter(vararg chars: Char): InputFilter =
    DisableInputFilter(chars.toSet())

fun TextView.addInputFilter(inputFilter: InputFilter): Unit {
    val inputFilters = filters
    // Appends to a copy of the existing filters and reassigns the array, so earlier filters stay
    // active.
    filters = inputFilters + inputFilter
}
