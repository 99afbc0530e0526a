package com.yandex.dalveto.androidapp.auth.keycloak.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A view model of the fragment, made by producer the first time and kept across its
 * recreation; one per key, or per class when there is no key.
 */
internal inline fun <reified T : ViewModel> Fragment.viewModel(
    key: String? = null,
    noinline producer: () -> T
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    val factory = object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>): V {
            @Suppress("UNCHECKED_CAST")
            return producer() as V
        }
    }
    val provider = ViewModelProvider(this, factory)
    if (key != null) provider[key, T::class.java] else provider[T::class.java]
}
