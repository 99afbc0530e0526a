/*
 * Contract for a presenter that is attached to and detached from a status view and fed
 * assignments.
 */
package com.yandex.dalveto.androidapp.tasks.common.assignmentstatus

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.StatusAssignment

interface StatusViewPresenter {

    fun onViewAttached(view: StatusViewGroup)

    fun onViewDetached()

    fun bindData(assignment: StatusAssignment?)
}
