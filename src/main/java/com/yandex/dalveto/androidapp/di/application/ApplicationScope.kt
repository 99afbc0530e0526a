/*
 * Runtime-retained Dagger scope annotation for application-scoped bindings.
 */
package com.yandex.dalveto.androidapp.di.application

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
