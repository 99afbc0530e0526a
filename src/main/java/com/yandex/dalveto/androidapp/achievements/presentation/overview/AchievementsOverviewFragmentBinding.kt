/*
 * Inflates the achievements overview layout and hands out its swipe-refresh layout, recycler view
 * and loading view as typed fields. The screen calls inflate once and then works through these
 * fields instead of looking up ids again.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.R

class AchievementsOverviewFragmentBinding(
    val root: View,
    val srlAchievements: SwipeRefreshLayout,
    val rvAchievements: RecyclerView,
    val loadingView: LoadingView,
) {

    companion object {
        fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
        ): AchievementsOverviewFragmentBinding {
            // Passing false means the view is not added to container, which only supplies layout
            // params and may be null.
            val root: View = inflater.inflate(R.layout.fragment_achievements_overview, container, false)
            // Each findViewById call takes its view type from the matching constructor parameter,
            // so a layout id that points at a view of another type fails here.
            return AchievementsOverviewFragmentBinding(
                root = root,
                srlAchievements = root.findViewById(R.id.swipeRefreshLayout),
                rvAchievements = root.findViewById(R.id.recyclerView),
                loadingView = root.findViewById(R.id.loading),
            )
        }
    }
}
