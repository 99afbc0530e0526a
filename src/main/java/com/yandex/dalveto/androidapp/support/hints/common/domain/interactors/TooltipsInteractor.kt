/*
 * Defines hint handling in terms of HintsEvent instead of raw string keys: hintUpdates streams
 * which of the requested events should show, while the other calls record shows, results and
 * opt-outs for one event.
 */
package com.yandex.dalveto.androidapp.support.hints.common.domain.interactors

import com.yandex.dalveto.androidapp.support.hints.HintResult
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintUpdateData
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent

import io.reactivex.Observable

interface TooltipsInteractor {
    fun hintUpdates(vararg events: HintsEvent): Observable<HintUpdateData>
    fun setShown(hintsEvent: HintsEvent)
    fun setShownWithMetrica(hintsEvent: HintsEvent)
    fun markToShowAtLeastOnce(hintsEvent: HintsEvent)
    fun processHintResult(hintsEvent: HintsEvent, hintResult: HintResult)
    fun setNeverShowAgain(hintsEvent: HintsEvent)
}
