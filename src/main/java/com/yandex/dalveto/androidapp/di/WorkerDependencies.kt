package com.yandex.dalveto.androidapp.di

import javax.inject.Qualifier

/**
 * Marks the dependencies that the worker component hands to the screens it hosts, by their class.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerDependencies
