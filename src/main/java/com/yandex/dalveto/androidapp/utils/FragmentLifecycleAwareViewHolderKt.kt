/*
 * Creates a property delegate that finds a view by id in this fragment's view, or in the supplied
 * container, and caches it.
 */
@file:JvmName("FragmentLifecycleAwareViewHolderKt")

package com.yandex.dalveto.androidapp.utils

import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

fun <T : View> Fragment.findView(
    @IdRes id: Int,
    viewContainerProvider: (() -> ViewGroup?)? = null
): FragmentLifecycleAwareViewHolder<T> = FragmentLifecycleAwareViewHolder<T>(id, viewContainerProvider)
