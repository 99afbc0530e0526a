package com.yandex.dalveto.androidapp.auth.keycloak.flow

import ya.AppDependencies

/**
 * Being an AppDependencies lets a root fragment serve its component through find.
 */
interface BaseKeycloakDaggerComponent : AppDependencies
