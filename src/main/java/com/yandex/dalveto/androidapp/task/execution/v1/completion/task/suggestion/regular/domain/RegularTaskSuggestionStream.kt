/*
 * Read-only view of suggestions as an Observable; MutableRegularTaskSuggestionStream implements it
 * and also accepts new values.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion

import io.reactivex.Observable

interface RegularTaskSuggestionStream {
    fun suggestions(): Observable<RegularTaskSuggestion>
}
