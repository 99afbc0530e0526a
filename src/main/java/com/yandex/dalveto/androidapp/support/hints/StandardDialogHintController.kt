/*
 * Implements DialogHintController by forwarding each dialog button click to
 * TooltipsInteractor.setShownWithMetrica, not to setShown as
 * StandardHintController.onButtonClicked does.
 */
package com.yandex.dalveto.androidapp.support.hints

import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor

class StandardDialogHintController(private val tooltipsInteractor: TooltipsInteractor) : DialogHintController {
    override fun onDialogButtonClicked(hintsEvent: HintsEvent) {
        tooltipsInteractor.setShownWithMetrica(hintsEvent)
    }
}
