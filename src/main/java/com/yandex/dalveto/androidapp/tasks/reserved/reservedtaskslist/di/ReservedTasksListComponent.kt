/*
 * Declares a component that injects into ReservedTasksList and a Builder that creates it.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.di

import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksList

interface ReservedTasksListComponent {

    fun inject(reservedTasksList: ReservedTasksList)

    interface Builder {

        fun build(): ReservedTasksListComponent
    }
}
