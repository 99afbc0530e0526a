/*
 * Maps a digit string, given without "+", to a phone mask.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards.mobile

interface MaskMatcher {
    fun matchMask(digits: String): String

}
