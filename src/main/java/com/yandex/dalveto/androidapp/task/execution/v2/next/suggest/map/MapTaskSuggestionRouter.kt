/*
 * Routing shell that binds the interactor to its builder component, declaring no child routes.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map

import com.uber.rib.core.Router

class MapTaskSuggestionRouter(
    interactor: MapTaskSuggestionInteractor,
    component: MapTaskSuggestionBuilder.Component
) : Router<MapTaskSuggestionInteractor>(interactor, component)
