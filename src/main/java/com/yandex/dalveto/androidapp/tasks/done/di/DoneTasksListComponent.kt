/*
 * Declares a component that exposes the done-tasks list presenter, built through a Builder whose
 * build takes no arguments.
 */
package com.yandex.dalveto.androidapp.tasks.done.di

import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksListPresenter

interface DoneTasksListComponent {
    fun getPresenter(): DoneTasksListPresenter

    interface Builder {
        fun build(): DoneTasksListComponent
    }
}
