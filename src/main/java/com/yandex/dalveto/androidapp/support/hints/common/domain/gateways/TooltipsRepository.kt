/*
 * Defines storage for hint state, keyed by string hint keys; get streams the combined state for a
 * list of keys, while the other calls read or update one key.
 */
package com.yandex.dalveto.androidapp.support.hints.common.domain.gateways

import com.yandex.dalveto.androidapp.support.hints.common.data.HintsState

import io.reactivex.Observable

interface TooltipsRepository {
    fun get(hintKeys: List<String>): Observable<HintsState>
    fun getShownTimes(hintKey: String): Long?
    fun setShown(hintsKey: String, shownTimes: Long)
    fun markToShowAtLeastOnce(hintsKey: String)
    fun setNeverShowAgain(hintsKey: String)
}
