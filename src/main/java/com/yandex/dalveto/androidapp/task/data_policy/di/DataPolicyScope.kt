/*
 * Dagger scope: bindings marked with it get one instance per component.
 */
package com.yandex.dalveto.androidapp.task.data_policy.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DataPolicyScope
