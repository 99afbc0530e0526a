/*
 * Binds InfoView and InfoInteractor into a RIB and defines no child routes here.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info

import com.uber.rib.core.ViewRouter

class InfoRouter(
    view: InfoView,
    interactor: InfoInteractor,
    component: InfoBuilder.Component
) : ViewRouter<InfoView, InfoInteractor>(view, interactor, component)
