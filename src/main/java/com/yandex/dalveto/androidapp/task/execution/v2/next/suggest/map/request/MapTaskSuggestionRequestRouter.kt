/*
 * Router for the map task suggestion request RIB. It holds its interactor and component and adds
 * nothing to the base Router.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request

import com.uber.rib.core.Router

class MapTaskSuggestionRequestRouter(
    interactor: MapTaskSuggestionRequestInteractor,
    component: MapTaskSuggestionRequestBuilder.Component
) : Router<MapTaskSuggestionRequestInteractor>(interactor, component)
