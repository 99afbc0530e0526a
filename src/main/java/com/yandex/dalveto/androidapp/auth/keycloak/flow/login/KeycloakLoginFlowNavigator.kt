/*
 * Cicerone AppNavigator for the login flow, applying router commands as fragment transactions in
 * the given container and manager.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.github.terrakok.cicerone.androidx.AppNavigator

class KeycloakLoginFlowNavigator(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    containerId: Int,
) : AppNavigator(activity, containerId, fragmentManager)
