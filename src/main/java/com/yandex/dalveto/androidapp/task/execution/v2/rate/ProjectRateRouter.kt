package com.yandex.dalveto.androidapp.task.execution.v2.rate

import com.uber.rib.core.s_2

/**
 * Joins the interactor to the builder component; it adds no routing of its own.
 */
class ProjectRateRouter(
        interactor: ProjectRateInteractor,
        component: ProjectRateBuilder.Component
) : s_2(interactor, component)
