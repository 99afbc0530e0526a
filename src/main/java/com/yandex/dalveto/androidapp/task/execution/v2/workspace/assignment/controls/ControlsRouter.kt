/*
 * Ties the controls view, interactor and component together. It attaches no children.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls

import com.uber.rib.core.ViewRouter

class ControlsRouter(
    view: ControlsView,
    interactor: ControlsInteractor,
    component: ControlsBuilder.Component
) : ViewRouter<ControlsView, ControlsInteractor>(view, interactor, component)
