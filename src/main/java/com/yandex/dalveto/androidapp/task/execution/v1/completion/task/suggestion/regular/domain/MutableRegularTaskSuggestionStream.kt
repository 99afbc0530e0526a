/*
 * Holds the current suggestion and republishes each new one: a BehaviorSubject seeded with the
 * initial suggestion gives every subscriber the latest value at once.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain

import io.reactivex.functions.Consumer

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion

import io.reactivex.Observable

import io.reactivex.subjects.BehaviorSubject

class MutableRegularTaskSuggestionStream(initialTaskSuggestion: RegularTaskSuggestion) :
        RegularTaskSuggestionStream,
        Consumer<RegularTaskSuggestion> {

    /**
     * Serialized so that accept calls from different threads are emitted one at a time.
     */
    private val suggestionsSubject = BehaviorSubject
            .createDefault(initialTaskSuggestion)
            .toSerialized()

    override fun suggestions(): Observable<RegularTaskSuggestion> = suggestionsSubject.hide()

    override fun accept(suggestion: RegularTaskSuggestion) {
        suggestionsSubject.onNext(suggestion)
    }
}
