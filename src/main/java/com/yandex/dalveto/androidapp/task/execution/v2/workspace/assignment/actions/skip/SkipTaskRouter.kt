/*
 * Router for the skip RIB; it attaches no children and only binds the interactor to its builder
 * component.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.skip

import com.uber.rib.core.Router

class SkipTaskRouter(
    interactor: SkipTaskInteractor,
    component: SkipTaskBuilder.Component
) : Router<SkipTaskInteractor>(interactor, component) {
}
