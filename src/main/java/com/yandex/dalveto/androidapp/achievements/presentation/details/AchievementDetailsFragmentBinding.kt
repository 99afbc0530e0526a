/*
 * Holds the views of the achievement details layout, each looked up once by id right after
 * inflating. The root is inflated against container without being attached, so the caller decides
 * where it goes.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.yandex.crowd.core.ui.view.BottomSheetHeaderView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.PagingIndicator

class AchievementDetailsFragmentBinding(
    val root: View,
    val vHeader: BottomSheetHeaderView,
    val vpAchievements: ViewPager2,
    val piAchievements: PagingIndicator
) {

    companion object {

        fun inflate(inflater: LayoutInflater, container: ViewGroup?): AchievementDetailsFragmentBinding {
            val root =
                inflater.inflate(R.layout.fragment_achievement_details, container, false)
            // findViewById takes its type from the constructor parameters, so each id must exist
            // in the layout with a matching view type.
            return AchievementDetailsFragmentBinding(
                root = root,
                vHeader = root.findViewById(R.id.v_header),
                vpAchievements = root.findViewById(R.id.vp_achievements),
                piAchievements = root.findViewById(R.id.pi_achievements)
            )
        }

    }

}
