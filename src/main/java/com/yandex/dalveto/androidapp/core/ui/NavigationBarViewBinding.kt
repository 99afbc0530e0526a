/*
 * Inflates the navigation bar layout and keeps its title, back button and action button, so
 * callers can set them without looking them up again.
 */
package com.yandex.dalveto.androidapp.core.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.yandex.dalveto.androidapp.R

class NavigationBarViewBinding(
    val root: View,
    val tvTitle: TextView,
    val btnBack: ImageButton,
    val btnAction: Button
) {

    companion object {
        fun inflate(inflater: LayoutInflater): NavigationBarViewBinding {

            // With no parent and attachToRoot false, root comes back detached, and the caller must
            // add it to a container.
            val root = inflater.inflate(R.layout.navigation_bar_layout, null, false)
            // A missing id or a view of another type makes the cast throw, so inflate fails at
            // once.
            val tvTitle = root.findViewById<View>(R.id.navigation_bar_title) as TextView
            val btnBack = root.findViewById<View>(R.id.toolbar_back_button) as ImageButton
            val btnAction = root.findViewById<View>(R.id.toolbar_action_button) as Button
            return NavigationBarViewBinding(root, tvTitle, btnBack, btnAction)
        }
    }
}
