/*
 * Lists every action the requesters filter screen can dispatch: user input, the results of loading
 * requesters, list rebuilds and saving filters.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.requesters

import com.yandex.crowd.core.mvi.FailureAction
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.item.RequestersListItem

sealed class RequestersAction {

    object LoadRequesters : RequestersAction()

    class QueryTextChanged(
        val text: String
    ) : RequestersAction()

    class RequesterCheckedChange(
        val id: String,
        val isChecked: Boolean
    ) : RequestersAction()

    class AllRequestersCheckedChange(
        val isChecked: Boolean
    ) : RequestersAction()

    /**
     * Pairs the loaded requesters with the set of ids already marked as selected.
     */
    class LoadRequestersDone(
        val requesters: List<LightweightRequesterInfo>,
        val selectedIds: Set<String>
    ) : RequestersAction()

    /**
     * Implements FailureAction so code that handles failure actions in general can read the
     * throwable.
     */
    class LoadRequestersFailure(
        override val throwable: Throwable
    ) : RequestersAction(), FailureAction

    class RequestersListChanged(
        val items: List<RequestersListItem>
    ) : RequestersAction()

    object SaveFilters : RequestersAction()
    object SaveSuccess : RequestersAction()
    object SaveFailure : RequestersAction()

}
