/*
 * A javax.inject scope, kept at runtime, for Keycloak status objects.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class KeycloakStatusScope
