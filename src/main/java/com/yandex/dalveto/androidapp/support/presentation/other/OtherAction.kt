/*
 * Defines the actions of the other screen in two groups. Wish holds user intents: hiding the
 * dialog and navigating to a section. Effect holds results: loading started, sections loaded or
 * failed, the new-version check failed, and a dialog was requested. The error effects implement
 * ErrorAction and expose their throwable.
 */
package com.yandex.dalveto.androidapp.support.presentation.other

import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.dalveto.androidapp.support.domain.entities.OtherDialog
import com.yandex.dalveto.androidapp.support.domain.entities.OtherItem
import com.yandex.dalveto.androidapp.support.domain.entities.OtherSection

sealed class OtherAction {

    sealed class Wish : OtherAction() {
        object HideDialog : Wish()
        class NavigateToSection(val section: OtherSection) : Wish()
    }

    sealed class Effect : OtherAction() {
        object StartedLoading : Effect()

        class LoadSectionsFinishedWithSuccess(val list: List<OtherItem>) : Effect()
        class LoadSectionsFinishedWithError(override val throwable: Throwable) :
            Effect(), ErrorAction

        class CheckNewVersionFinishedWithError(override val throwable: Throwable) :
            Effect(), ErrorAction

        class OperationFinishedWithShowDialogRequest(
            val dialog: OtherDialog,
        ) : Effect()
    }
}
