package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import android.view.View
import com.google.android.material.tabs.TabLayout

/**
 * Throws IllegalStateException if the tab has no custom view set.
 */
internal val TabLayout.Tab.requireCustomView: View
    get() = customView ?: throw IllegalStateException("Required value was null.")
