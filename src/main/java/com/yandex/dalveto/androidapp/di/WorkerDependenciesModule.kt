/*
 * Makes the WorkerComponent available wherever an AppDependencies qualified with
 * @WorkerDependencies is requested. Each of the four @Binds methods maps that same component to
 * that same qualified type, and Dagger generates the wiring, so none of these methods is ever
 * called directly.
 */
package com.yandex.dalveto.androidapp.di

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import dagger.Binds
import dagger.Module
import dependencies.AppDependencies

@Module
interface WorkerDependenciesModule {

    @Binds
    @WorkerDependencies
    fun bindTaskRootDependencies(component: WorkerComponent): AppDependencies

    @Binds
    @WorkerDependencies
    fun bindMapFragmentDependencies(component: WorkerComponent): AppDependencies

    @Binds
    @WorkerDependencies
    fun bindGeofenceReceiverDependencies(component: WorkerComponent): AppDependencies

    @Binds
    @WorkerDependencies
    fun dataPolicyDependencies(component: WorkerComponent): AppDependencies
}
