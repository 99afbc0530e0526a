package com.yandex.dalveto.androidapp.task.execution.v2.di

import javax.inject.Scope

/**
 * Scope of [TaskRootComponent].
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TaskRootScope
