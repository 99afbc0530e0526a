/*
 * Supplies phone masks keyed by dialling code, plus a fallback mask.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards.mobile

interface CodeToPhoneMaskProvider {
    val codeToMaskMap: Map<String, String>
    val defaultMask: String
    val maxCodeLength: Int
}
