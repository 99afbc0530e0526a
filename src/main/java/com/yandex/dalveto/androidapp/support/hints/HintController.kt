/*
 * Callbacks from a shown tooltip and its anchor control, each keyed by the hint's HintsEvent.
 */
package com.yandex.dalveto.androidapp.support.hints

import com.yandex.dalveto.androidapp.support.hints.HintResult
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent

interface HintController {
    fun onButtonClicked(hintsEvent: HintsEvent)

    fun onHide(hintsEvent: HintsEvent, hintResult: HintResult)

    fun onHintTargetClicked(hintsEvent: HintsEvent)
}
