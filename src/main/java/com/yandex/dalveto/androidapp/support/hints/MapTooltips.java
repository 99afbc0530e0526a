/*
 * Shows the map hint for when no pins are visible, attached to the given activity and anchored
 * below the given view. The OK button records HINT_MAP_NO_PINS as shown and then runs the close
 * callback.
 */
package com.yandex.dalveto.androidapp.support.hints;

import android.app.Activity;
import android.view.View;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.ViewTooltip;

import static com.yandex.dalveto.androidapp.support.hints.HintsEvent.HINT_MAP_NO_PINS;

class MapTooltips {
    private final Activity activity;

    MapTooltips(Activity activity) {
        this.activity = activity;
    }

    public ViewTooltip.TooltipView showMapNoPinsTooltip(View view, boolean filtered, OnHintCloseCallback callback) {
        ViewTooltip tooltip = ViewTooltip.on(activity, view)
                .position(ViewTooltip.Position.BOTTOM)
                .applyDefaults(activity)
                .addOnHideListener(result -> HintsTracker.processHintResult(result, HINT_MAP_NO_PINS))
                .setButtonListener(buttonView -> {
                    HintsTracker.setShown(activity, HINT_MAP_NO_PINS);
                    callback.onClose();
                })
                .setButtonText(R.string.tooltip_button_ok);

        // Only the texts differ: when filtered is true the hint uses the filtered-zoom title and
        // description, otherwise the plain zoom ones.
        if (filtered) {
            tooltip.setTitle(R.string.tooltip_filtered_zoom_title)
                    .setDescription(R.string.tooltip_filtered_zoom_description);
        } else {
            tooltip.setTitle(R.string.tooltip_zoom_title)
                    .setDescription(R.string.tooltip_zoom_description);
        }
        // Unlike the snippet tooltips, no container is passed to show.
        return tooltip.show();
    }
}
