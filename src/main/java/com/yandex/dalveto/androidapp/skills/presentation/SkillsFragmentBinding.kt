/*
 * Inflates the skills screen layout and keeps typed references to its swipe-to-refresh container,
 * list and loading view. The companion factory inflates the layout and resolves each child by id
 * once, so callers get every view from a single call.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.R

class SkillsFragmentBinding(
    val root: View,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val recyclerView: RecyclerView,
    val loadingView: LoadingView
) {

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): SkillsFragmentBinding {
            // Passing false means container only supplies layout params, and the caller attaches
            // root itself.
            val root = inflater.inflate(R.layout.fragment_skills, container, false)
            return SkillsFragmentBinding(
                root,
                root.findViewById(R.id.swipeRefreshLayout),
                root.findViewById(R.id.recyclerViewAchievementsSkills),
                root.findViewById(R.id.loadingView)
            )
        }
    }
}
