/*
 * Maps the model and presenter interfaces to their Impl classes through abstract functions that
 * take an Impl and return the interface, so injection can supply the Impl wherever either
 * interface is requested.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.di

import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListModel
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListModelImpl
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListPresenter
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListPresenterImpl

abstract class ReservedTasksListModule {

    abstract fun provideReservedTasksListModel(impl: ReservedTasksListModelImpl): ReservedTasksListModel

    abstract fun provideReservedTasksListPresenter(impl: ReservedTasksListPresenterImpl): ReservedTasksListPresenter

}
