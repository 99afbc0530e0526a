/*
 * Hand-written view binding for the awards sheet. inflate loads the layout without attaching it
 * and looks up the header, pager, indicator and next button by id.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.awards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.viewpager2.widget.ViewPager2

import com.yandex.crowd.core.ui.view.BottomSheetHeaderView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.PagingIndicator

class AchievementAwardsFragmentBinding(
    val root: View,
    val vHeader: BottomSheetHeaderView,
    val vpAwards: ViewPager2,
    val piAwards: PagingIndicator,
    val btnNext: Button,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): AchievementAwardsFragmentBinding {
            // attachToRoot is false because the fragment returns this root from onCreateView and
            // the framework attaches it.
            val view = inflater.inflate(R.layout.fragment_achievement_awards, container, false)
            // A missing id makes findViewById return null, which fails at these non-null
            // parameters.
            return AchievementAwardsFragmentBinding(
                root = view,
                vHeader = view.findViewById(R.id.v_header),
                vpAwards = view.findViewById(R.id.vp_awards),
                piAwards = view.findViewById(R.id.pi_awards),
                btnNext = view.findViewById(R.id.btn_next),
            )
        }
    }
}
