/*
 * Shows the rating hint once rating data has loaded, anchored on the rating chart given at
 * construction. The should-show flag is read once from HintsTracker and cleared when the user
 * closes the tooltip.
 */
package com.yandex.dalveto.androidapp.support.hints;

import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.yandex.dalveto.androidapp.utils.Consumer;

import static com.yandex.dalveto.androidapp.support.hints.HintsEvent.HINT_RATING;

public class RatingTooltipsManager extends BaseTooltipsManager {
    private final RatingTooltips ratingTooltips;
    private final View ratingChart;
    private boolean shouldShowRatingHint;

    public RatingTooltipsManager(Fragment fragment, View ratingChart, Consumer<AbsListView.OnScrollListener> scrollListenerConsumer) {
        this.ratingTooltips = new RatingTooltips(fragment, scrollListenerConsumer);
        this.ratingChart = ratingChart;
        this.shouldShowRatingHint = HintsTracker.shouldShow(fragment.getContext(), HINT_RATING);
    }

    public void onRatingDataLoad(View ratingSubtree) {
        // Returns early while a tooltip is active or after the hint was closed, so repeated data
        // loads do not stack tooltips.
        if (hasActiveTooltip() || !shouldShowRatingHint) {
            return;
        }

        setActiveTooltip(
                ratingTooltips.showRatingTooltip(
                        ratingChart,
                        ratingSubtree instanceof ViewGroup ? (ViewGroup) ratingSubtree : null,
                        () -> {
                            // No outer callback is notified here, unlike in the snippet managers.
                            shouldShowRatingHint = false;
                            removeActiveHint();
                        }),
                HINT_RATING);
    }
}
