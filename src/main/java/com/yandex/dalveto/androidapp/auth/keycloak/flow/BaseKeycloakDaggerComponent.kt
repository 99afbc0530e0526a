/*
 * Marker for Keycloak Dagger components, making each usable as app dependencies.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow

import dependencies.AppDependencies

interface BaseKeycloakDaggerComponent : AppDependencies
