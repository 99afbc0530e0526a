/*
 * Each abstract method takes an implementation and returns it as its interface type. This lets a
 * dependency graph supply DoneTasksListPresenterImpl and DoneTasksListModelImpl wherever the
 * interfaces are requested.
 */
package com.yandex.dalveto.androidapp.tasks.done.di

import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksListModel
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksListModelImpl
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksListPresenter
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksListPresenterImpl

abstract class DoneTasksListModule {

    /**
     * The implementation passed in is what callers receive as the presenter.
     */
    abstract fun provideDoneTasksListPresenter(presenter: DoneTasksListPresenterImpl): DoneTasksListPresenter

    abstract fun provideDoneTasksListModel(model: DoneTasksListModelImpl): DoneTasksListModel
}
