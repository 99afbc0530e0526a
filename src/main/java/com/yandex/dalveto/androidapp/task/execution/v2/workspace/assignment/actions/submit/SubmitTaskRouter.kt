/*
 * RIBs router for the submit-task unit, holding its interactor and its building component.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit

import com.uber.rib.core.Router

class SubmitTaskRouter(
    interactor: SubmitTaskInteractor,
    component: SubmitTaskBuilder.Component
) : Router<SubmitTaskInteractor>(interactor, component)
