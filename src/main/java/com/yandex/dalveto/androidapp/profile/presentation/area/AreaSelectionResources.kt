package com.yandex.dalveto.androidapp.profile.presentation.area

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What an area selection screen shows besides the areas: the search field's icon, and the hint
 * when a search finds nothing.
 */
data class AreaSelectionResources(
    @DrawableRes val searchIcon: Int,
    @StringRes val searchNoResultHeader: Int
) {

    @get:StringRes
    val noResultsResId: Int
        get() = searchNoResultHeader

    /**
     * Shown when nothing is typed and still nothing is found; the same hint.
     */
    @get:StringRes
    val startTypingResId: Int
        get() = searchNoResultHeader
}
