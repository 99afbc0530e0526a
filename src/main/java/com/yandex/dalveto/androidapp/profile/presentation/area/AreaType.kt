/*
 * Lists the kinds of area that can be selected, currently only countries.
 */
package com.yandex.dalveto.androidapp.profile.presentation.area

enum class AreaType {
    COUNTRY
}
