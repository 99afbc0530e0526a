/*
 * Router for the project complaints RIB that only binds the interactor to its builder component,
 * with no child routing.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.project

import com.uber.rib.core.Router

class ProjectComplaintsRouter(
    interactor: ProjectComplaintsInteractor,
    component: ProjectComplaintsBuilder.Component
) : Router<ProjectComplaintsInteractor>(interactor, component)
