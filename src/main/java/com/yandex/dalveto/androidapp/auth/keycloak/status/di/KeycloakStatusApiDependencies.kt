/*
 * Adds one requirement to AppDependencies: the listener that receives each outcome of the status
 * flow.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.di

import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.KeycloakStatusResultListener
import dependencies.AppDependencies

interface KeycloakStatusApiDependencies : AppDependencies {

    fun getResultListener(): KeycloakStatusResultListener

}
