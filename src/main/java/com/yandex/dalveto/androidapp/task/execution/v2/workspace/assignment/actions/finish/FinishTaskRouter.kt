/*
 * Router for the finish-task RIB that holds its interactor and component and defines no child
 * routing.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish

import com.uber.rib.core.Router

class FinishTaskRouter(
    interactor: FinishTaskInteractor,
    component: FinishTaskBuilder.Component,
) : Router<FinishTaskInteractor>(interactor, component)
