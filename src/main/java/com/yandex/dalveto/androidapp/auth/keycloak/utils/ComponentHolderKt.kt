/*
 * Builds a lazy ViewModel-backed holder for a fragment, handing lazyViewModel a factory, the
 * holder class and the component type's class name; the producer runs only when the factory
 * creates the holder.
 */
@file:JvmName("ComponentHolderKt")

package com.yandex.dalveto.androidapp.auth.keycloak.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodels.lazyViewModel

internal inline fun <reified T : Any> Fragment.componentHolder(noinline componentProducer: () -> T): Lazy<ComponentHolder<T>> {
    // Every holder shares the ComponentHolder class, so the component type's name is what tells
    // holders of different components apart.
    val componentClassName = T::class.java.name
    return lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            override fun <V : ViewModel> create(
                modelClass: Class<V>,
                extras: CreationExtras
            ): V {
                // The cast is unchecked because the factory ignores modelClass and always builds a
                // ComponentHolder.
                @Suppress("UNCHECKED_CAST")
                return ComponentHolder(componentProducer.invoke()) as V
            }
        },
        ComponentHolder::class.java,
        componentClassName,
    )
}
