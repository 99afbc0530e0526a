/*
 * Turns any error action into a handle-error event for the view, passing its throwable on
 * unchanged.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.crowd.core.mvi.ErrorAction

internal object HandleErrorMapper : (ErrorAction) -> SkillsEvent.HandleError {
    override fun invoke(action: ErrorAction): SkillsEvent.HandleError =
        SkillsEvent.HandleError(action.throwable)

}
