package com.yandex.dalveto.androidapp.task.execution.v2

import com.yandex.dalveto.androidapp.task.Task

import wf.t_2

import xg.a_2

class CurrentTaskStream {

    private val taskSubject: a_2<Task> = a_2.e2()

    fun accept(task: Task) {
        taskSubject.e(task)
    }

    fun latestOrThrow(): Task {
        // Throws IllegalStateException when the subject holds no task.
        return checkNotNull(taskSubject.g2())
    }

    fun tasks(): t_2<Task> {
        return taskSubject.M0()
    }
}
