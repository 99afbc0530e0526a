@file:JvmName("FragmentExtensionsKt")

package com.yandex.dalveto.androidapp.utils

import androidx.fragment.app.Fragment

/**
 * Sets the title of the activity hosting this fragment.
 */
fun Fragment.setTitle(title: String) {
    // Throws IllegalStateException if the fragment is not attached to an activity.
    requireActivity().title = title
}
