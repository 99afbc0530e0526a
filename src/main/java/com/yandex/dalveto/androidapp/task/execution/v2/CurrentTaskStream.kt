/*
 * Keeps the most recent Task and replays it to subscribers, who cannot push tasks themselves.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import com.yandex.dalveto.androidapp.task.Task

import io.reactivex.Observable

import io.reactivex.subjects.BehaviorSubject

class CurrentTaskStream {

    private val taskSubject: BehaviorSubject<Task> = BehaviorSubject.create()

    fun accept(task: Task) {
        taskSubject.onNext(task)
    }

    fun latestOrThrow(): Task {
        // The subject starts empty, so this throws IllegalStateException until accept has been
        // called once.
        return checkNotNull(taskSubject.getValue())
    }

    fun tasks(): Observable<Task> {
        return taskSubject.hide()
    }
}
