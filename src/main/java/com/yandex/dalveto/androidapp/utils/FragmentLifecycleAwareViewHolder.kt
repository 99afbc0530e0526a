package com.yandex.dalveto.androidapp.utils

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Lazy instantiated view lifecycle-aware View holder.
 * Instance should be held for a usage in fragment like this:
 *
 * private val button: Button by findView(R.id.button)
 * private val linearLayout: LinearLayout by findView(R.id.linearLayout) { view.toolbar.overflow }
 *
 * Search for the view is performed when it is accessed for the first time.
 * Holder considers Fragment's [view] or optional [viewContainerProvider] as a root view for a search.
 * Every subsequent call to view holder will return this cached value until view lifecycle ends.
 * When [Lifecycle.Event.ON_DESTROY] was triggered for [view], next call will then instantiate
 * view again.
 */
open class FragmentLifecycleAwareViewHolder<T : View>(
    private val id: Int,
    private val viewContainerProvider: (() -> ViewGroup?)? = null
) : ReadOnlyProperty<Fragment, T>, Observer<LifecycleOwner>, LifecycleObserver {

    /**
     * Cached until the current view lifecycle reaches ON_DESTROY.
     */
    private var actualView: T? = null

    private fun initAndReturnView(fragment: Fragment): T {
        // observe view lifecycle availability
        fragment.viewLifecycleOwnerLiveData.observe(fragment, this)
        // A provider returning null falls back to the fragment view. requireView throws before the
        // view is created or after it is destroyed.
        val root = viewContainerProvider?.invoke() ?: fragment.requireView()

        val view = root.findViewById<T>(id)

        actualView = view

        return view
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A cleared cache triggers a fresh lookup in the current view.
        return actualView ?: initAndReturnView(thisRef)
    }

    override fun onChanged(value: LifecycleOwner) {
        value.lifecycle.addObserver(this)
    }

    @Suppress("unused") // observing with support annotation
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        // Clearing the cache stops a destroyed view from being returned once the fragment creates
        // a new view.
        actualView = null
    }

}
