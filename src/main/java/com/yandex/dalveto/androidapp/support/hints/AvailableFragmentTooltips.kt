/*
 * Builds the filter/sort and map tooltips, anchors each below a given view and shows it in the
 * given container. Both follow the same ViewTooltip builder chain and differ only in their strings
 * and the HintsEvent they report. Hiding a tooltip passes its result to HintController.onHide, and
 * pressing its button calls onButtonClicked.
 */
package com.yandex.dalveto.androidapp.support.hints

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.ViewTooltip
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent

class AvailableFragmentTooltips(private val hintController: HintController, private val fragment: Fragment) {

    /**
     * Read once at construction, so it stays null if the fragment had no context then, and that
     * null is what applyDefaults receives.
     */
    private val context: Context? = fragment.context

    /**
     * The returned TooltipView is what the caller keeps so it can close or remove the tooltip
     * later.
     */
    fun showFilterSortTooltip(view: View, containerToDraw: ViewGroup?): ViewTooltip.TooltipView =
        ViewTooltip.on(fragment, view)
            .position(ViewTooltip.Position.BOTTOM)
            .setTitle(R.string.tooltip_filters_title)
            .setDescription(R.string.tooltip_filters_description)
            .setButtonText(R.string.tooltip_button_ok)
            .applyDefaults(context)
            .setOnHideListener { result -> hintController.onHide(HintsEvent.HINT_FILTER_SORT, result) }
            .setButtonListener { hintController.onButtonClicked(HintsEvent.HINT_FILTER_SORT) }
            .show(containerToDraw)

    fun showMapButtonTooltip(view: View, containerToDraw: ViewGroup?): ViewTooltip.TooltipView =
        ViewTooltip.on(fragment, view)
            .position(ViewTooltip.Position.BOTTOM)
            .setTitle(R.string.tooltip_map_title)
            .setDescription(R.string.tooltip_map_description)
            .setButtonText(R.string.tooltip_button_ok)
            .applyDefaults(context)
            .setOnHideListener { result -> hintController.onHide(HintsEvent.HINT_MAP, result) }
            .setButtonListener { hintController.onButtonClicked(HintsEvent.HINT_MAP) }
            .show(containerToDraw)
}
