/*
 * Maps HintController callbacks onto TooltipsInteractor: a button click marks the hint shown, a
 * hide hands its HintResult to the interactor, and a click on the hint's target marks it never to
 * show again.
 */
package com.yandex.dalveto.androidapp.support.hints

import com.yandex.dalveto.androidapp.support.hints.HintResult
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor

class StandardHintController(private val tooltipsInteractor: TooltipsInteractor) : HintController {
    override fun onButtonClicked(hintsEvent: HintsEvent) {
        tooltipsInteractor.setShown(hintsEvent)
    }

    override fun onHide(hintsEvent: HintsEvent, hintResult: HintResult) {
        tooltipsInteractor.processHintResult(hintsEvent, hintResult)
    }

    override fun onHintTargetClicked(hintsEvent: HintsEvent) {
        tooltipsInteractor.setNeverShowAgain(hintsEvent)
    }
}
