/*
 * Dagger scope: a binding marked with it gets one instance per component that carries this scope.
 */
package com.yandex.dalveto.androidapp.notifications.geo.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MapScope
