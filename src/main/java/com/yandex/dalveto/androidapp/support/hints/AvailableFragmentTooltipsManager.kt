/*
 * Decides which tooltip the screen shows and keeps it as the single active tooltip of
 * BaseTooltipsManager. Clicks on the controls are mapped to hint events and reported to the
 * HintController, and each handle call replaces whatever tooltip was showing. setup should run
 * before handle, because otherwise tooltips get a null container.
 */
package com.yandex.dalveto.androidapp.support.hints

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintUpdateData
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.ControlClickEvent
import com.yandex.dalveto.androidapp.utils.CollectionUtils
import io.reactivex.Observable

/**
 * The annotation covers the subscribe call in init, whose Disposable is not stored.
 */
class AvailableFragmentTooltipsManager @SuppressLint("CheckResult") constructor(
    fragment: Fragment,
    private val filterSortButton: View?,
    private val mapButton: View,
    controlClickEvents: Observable<ControlClickEvent>,
    hintController: HintController
) : BaseTooltipsManager() {
    /**
     * Stays null until setup receives a ViewGroup, and is passed as is to every show call.
     */
    private var containerToDraw: ViewGroup? = null

    private val availableFragmentTooltips = AvailableFragmentTooltips(hintController, fragment)
    /**
     * Only these two clicks have hints, and any other ControlClickEvent looks up null and is
     * ignored.
     */
    private val affectedClicksMapping: Map<ControlClickEvent, HintsEvent> = CollectionUtils.enumMapOf(
        ControlClickEvent::class.java,
        ControlClickEvent.FILTER_SORT, HintsEvent.HINT_FILTER_SORT,
        ControlClickEvent.MAP, HintsEvent.HINT_MAP
    )

    init {
        controlClickEvents.subscribe { event ->
            affectedClicksMapping[event]
                ?.let(hintController::onHintTargetClicked)
        }
    }

    /**
     * The current hint is removed first, so an update that shows nothing leaves the screen without
     * a tooltip.
     */
    fun handle(hintUpdateData: HintUpdateData) {
        removeActiveHint()

        // Map wins: if both hints should show, only the map tooltip appears, and the filter hint
        // waits for a later update.
        when {
            hintUpdateData.shouldShow(HintsEvent.HINT_MAP) ->
                setActiveTooltip(availableFragmentTooltips.showMapButtonTooltip(mapButton, containerToDraw))
            // Without a filter/sort button the filter hint is never shown.
            filterSortButton != null && hintUpdateData.shouldShow(HintsEvent.HINT_FILTER_SORT) ->
                setActiveTooltip(availableFragmentTooltips.showFilterSortTooltip(filterSortButton, containerToDraw))
        }
    }

    /**
     * Uses removeNow rather than remove, since the screen is going away.
     */
    fun onScreenLeft() {
        removeActiveHintNow()
    }

    /**
     * A non-ViewGroup view is ignored and keeps any earlier container.
     */
    fun setup(view: View) {
        if (view is ViewGroup) containerToDraw = view
    }
}
