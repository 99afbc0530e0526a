/*
 * A javax.inject scope annotation kept at runtime: bindings marked with it share one instance per
 * scoped component.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AvailableTasksFeatureScope
