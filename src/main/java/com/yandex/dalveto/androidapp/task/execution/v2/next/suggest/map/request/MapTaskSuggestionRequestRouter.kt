package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request

import com.uber.rib.core.s_2

/**
 * Only binds the interactor to its component and adds no children or behaviour of its own.
 */
internal class MapTaskSuggestionRequestRouter(
    interactor: MapTaskSuggestionRequestInteractor,
    component: MapTaskSuggestionRequestBuilder.Component
) : s_2<MapTaskSuggestionRequestInteractor, MapTaskSuggestionRequestBuilder.Component>(interactor, component)
