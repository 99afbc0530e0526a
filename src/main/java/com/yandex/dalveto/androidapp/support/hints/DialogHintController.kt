/*
 * Receives the button click of a hint shown as a dialog, keyed by its HintsEvent.
 */
package com.yandex.dalveto.androidapp.support.hints

import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent

interface DialogHintController {
    fun onDialogButtonClicked(hintsEvent: HintsEvent)
}
