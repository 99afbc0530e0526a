package com.yandex.dalveto.androidapp.resources.user.worker.di

import javax.inject.Scope

/**
 * Scope of [WorkerComponent]: one instance per signed-in worker.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerScope
