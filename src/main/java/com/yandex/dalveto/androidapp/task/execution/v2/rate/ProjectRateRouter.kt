/*
 * Attaches the project-rate interactor to its dependency component.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.rate

import com.uber.rib.core.Router

class ProjectRateRouter(
        interactor: ProjectRateInteractor,
        component: ProjectRateBuilder.Component
) : Router<ProjectRateInteractor>(interactor, component)
