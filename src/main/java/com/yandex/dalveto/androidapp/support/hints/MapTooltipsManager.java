/*
 * Shows the map screen's single tooltip under a given view and closes it when the user presses a
 * map control tied to the hint. showZoomHint and showGeoPushHint pick one of four text variants,
 * set hintShown, and register the tooltip with the base manager through setActiveTooltip. The
 * tooltip's hide listener clears hintShown and reports the hide to the HintController. A
 * subscription made in the constructor watches control clicks. While a hint is shown, a click
 * listed in affectedClicksMapping closes the hint and reports the mapped event as its target being
 * clicked.
 */
package com.yandex.dalveto.androidapp.support.hints;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.ViewTooltip;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.ControlClickEvent;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import java.util.Map;

import io.reactivex.Observable;

public class MapTooltipsManager extends BaseTooltipsManager {

    /**
     * Each option selects the title and description text, and the event reported for the hint:
     * only GEO_PUSH_FIRST_LOAD reports HINT_MAP_GEO_PUSH, and the other three report
     * HINT_MAP_NO_PINS.
     */
    private enum ShowTooltipOptions {
        ZOOM,
        ZOOM_AND_PRICE_FILTERED,
        GEO_PUSH_FIRST_LOAD,
        GEO_PUSH_FIRST_LOAD_FILTERED
    }

    private final Fragment fragment;
    private final HintController hintController;
    /**
     * Set by the show methods and cleared only by the tooltip's hide listener; it gates the
     * control-click handling in the constructor.
     */
    private boolean hintShown = false;

    /**
     * Only ZOOM_OUT is mapped, so any other control click leaves the hint open; the reported event
     * is HINT_MAP_NO_PINS whichever variant is showing.
     */
    private final Map<ControlClickEvent, HintsEvent> affectedClicksMapping = CollectionUtils.enumMapOf(
            ControlClickEvent.class,
            ControlClickEvent.ZOOM_OUT, HintsEvent.HINT_MAP_NO_PINS
    );

    @SuppressLint("CheckResult")
    public MapTooltipsManager(Fragment fragment, HintController hintController, Observable<ControlClickEvent> controlClicks) {
        this.fragment = fragment;
        this.hintController = hintController;

        // The Disposable from subscribe is not kept, which is why the CheckResult lint warning is
        // suppressed on the constructor.
        controlClicks.subscribe(controlClickEvent -> {
            //noinspection ConstantConditions
            HintsEvent hintsEvent = affectedClicksMapping.get(controlClickEvent);
            // Example: ZOOM_OUT while a zoom hint is up closes it and reports HINT_MAP_NO_PINS;
            // ZOOM_OUT with no hint shown, or any unmapped click, does nothing.
            if (hintShown && hintsEvent != null) {
                closeActiveHint();
                hintController.onHintTargetClicked(hintsEvent);
            }
        });
    }

    private ViewTooltip.TooltipView showMapNoPinsTooltip(View view, ShowTooltipOptions options) {
        // The chosen event is captured by both listeners below, so hide and button reports use the
        // same event that was shown.
        HintsEvent hint = options == ShowTooltipOptions.GEO_PUSH_FIRST_LOAD ? HintsEvent.HINT_MAP_GEO_PUSH : HintsEvent.HINT_MAP_NO_PINS;

        final ViewTooltip tooltip = ViewTooltip
                .on(fragment, view)
                .position(ViewTooltip.Position.BOTTOM)
                .applyDefaults(fragment.getContext())
                .setOnHideListener(hiddenByUser -> {
                    // Cleared whatever hiddenByUser says, so any hide that reaches this listener
                    // re-arms the flag before the controller is told.
                    hintShown = false;
                    hintController.onHide(hint, hiddenByUser);
                })
                .setButtonListener(v -> hintController.onButtonClicked(hint))
                .setButtonText(R.string.tooltip_button_ok);

        switch (options) {
            case ZOOM: {
                tooltip
                        .setTitle(R.string.tooltip_zoom_title)
                        .setDescription(R.string.tooltip_zoom_description);
                break;
            }
            case ZOOM_AND_PRICE_FILTERED: {
                tooltip
                        .setTitle(R.string.tooltip_filtered_zoom_title)
                        .setDescription(R.string.tooltip_filtered_zoom_description);
                break;
            }
            case GEO_PUSH_FIRST_LOAD: {
                tooltip
                        .setTitle(R.string.tooltip_from_geo_push_notification_title)
                        .setDescription(R.string.tooltip_from_geo_push_notification_description);
                break;
            }
            case GEO_PUSH_FIRST_LOAD_FILTERED: {
                tooltip
                        .setTitle(R.string.tooltip_from_geo_push_notification_title)
                        .setDescription(R.string.tooltip_from_geo_notification_filtered_description);
                break;
            }
        }
        // Uses the fragment's root as container when it is a ViewGroup; if the view is null or not
        // a ViewGroup, instanceof is false and the tooltip falls back to ViewTooltip's own
        // placement.
        View fragmentView = fragment.getView();
        if (fragmentView instanceof ViewGroup) {
            return tooltip.show((ViewGroup) fragmentView);
        } else {
            return tooltip.show();
        }
    }

    /**
     * hintShown is not reset here; it changes only when the tooltip's hide listener runs.
     */
    public void hideZoomHint() {
        removeActiveHint();
    }

    public void onScreenLeft() {
        removeActiveHint();
    }

    public void showGeoPushHint(View view, boolean isFiltersEnabled) {
        // The flag is set before the tooltip is built, so it is already true by the time the
        // tooltip becomes the active one.
        hintShown = true;
        setActiveTooltip(showMapNoPinsTooltip(
                view, isFiltersEnabled ? ShowTooltipOptions.GEO_PUSH_FIRST_LOAD_FILTERED : ShowTooltipOptions.GEO_PUSH_FIRST_LOAD)
        );
    }

    /**
     * Example: filters on gives the filtered zoom title and description; filters off gives the
     * plain zoom text; both report HINT_MAP_NO_PINS.
     */
    public void showZoomHint(View view, boolean isFiltersEnabled) {
        hintShown = true;
        setActiveTooltip(showMapNoPinsTooltip(
                view, isFiltersEnabled ? ShowTooltipOptions.ZOOM_AND_PRICE_FILTERED : ShowTooltipOptions.ZOOM)
        );
    }
}
