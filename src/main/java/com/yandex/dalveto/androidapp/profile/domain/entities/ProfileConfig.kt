/*
 * Holds a profile constant capping selected languages at six.
 */
package com.yandex.dalveto.androidapp.profile.domain.entities

object ProfileConfig {
    const val MAX_NUMBER_OF_SELECTED_LANGUAGES = 6
}
