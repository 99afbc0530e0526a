/*
 * Wraps any object in a ViewModel so it shares that ViewModel's lifetime.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.utils

import androidx.lifecycle.ViewModel

class ComponentHolder<T>(val component: T) : ViewModel()
