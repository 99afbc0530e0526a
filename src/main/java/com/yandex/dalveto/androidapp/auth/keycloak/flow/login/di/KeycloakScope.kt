/*
 * A javax.inject scope, kept at runtime, for Keycloak login flow objects.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class KeycloakScope
