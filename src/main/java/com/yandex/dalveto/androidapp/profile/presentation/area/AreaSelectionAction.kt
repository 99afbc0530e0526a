/*
 * Defines the actions the area selection screen works with: area item taps, search start, search
 * success with new list items, search and save failures, error acknowledgement, query edits and
 * back presses. Only the two failure actions implement ErrorAction and carry the throwable.
 */
package com.yandex.dalveto.androidapp.profile.presentation.area

import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.dalveto.androidapp.profile.presentation.area.list.AreaItemViewModel

sealed class AreaSelectionAction {
    class AreaItemSelectedAction(
        val item: AreaItemViewModel
    ) : AreaSelectionAction()

    object AreaSearchStartedAction : AreaSelectionAction()

    class AreaSearchSuccessAction(
        val listItems: List<DiffItem>
    ) : AreaSelectionAction()

    class AreaSearchFailedAction(
        override val throwable: Throwable
    ) : AreaSelectionAction(), ErrorAction

    class AreaSaveFailedAction(
        override val throwable: Throwable
    ) : AreaSelectionAction(), ErrorAction

    object ErrorViewedAction : AreaSelectionAction()

    class QueryTextChangedAction(val query: String) : AreaSelectionAction()

    object BackPressedAction : AreaSelectionAction()
}
