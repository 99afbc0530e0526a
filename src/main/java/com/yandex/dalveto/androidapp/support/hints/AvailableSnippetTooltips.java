/*
 * Builds and shows the two task-snippet tooltips, one for an available task and one for an
 * unavailable task, each below its anchor and drawn into the container given at construction. Each
 * tooltip reports its hide result through HintsTracker.processHintResult under its own HintsEvent.
 * Its OK button records the hint as shown, then runs the caller's close callback.
 */
package com.yandex.dalveto.androidapp.support.hints;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.ViewTooltip;

import static com.yandex.dalveto.androidapp.support.hints.HintsEvent.HINT_TASK;
import static com.yandex.dalveto.androidapp.support.hints.HintsEvent.HINT_UNAVAILABLE_TASK;

class AvailableSnippetTooltips {

    private final Fragment fragment;
    private final Context context;
    private final ViewGroup containerToDraw;

    AvailableSnippetTooltips(Fragment fragment, ViewGroup containerToDraw) {
        this.context = fragment.getContext();
        this.fragment = fragment;
        this.containerToDraw = containerToDraw;
    }

    /**
     * Returns the shown tooltip view so the manager can hold it as its active tooltip; only this
     * tooltip sets an animation, a FadeTooltipAnimation built with 250L and 650L.
     */
    public ViewTooltip.TooltipView showAvailableTaskTooltip(View taskView, OnHintCloseCallback callback) {
        return ViewTooltip.on(fragment, taskView)
                .position(ViewTooltip.Position.BOTTOM)
                .setTitle(R.string.tooltip_available_title)
                .setDescription(R.string.tooltip_available_description)
                .addOnHideListener(reason -> HintsTracker.processHintResult(reason, HINT_TASK))
                .setButtonListener(view -> {
                    // Stores the raised show count first, which may mark the hint never to show
                    // again, and then lets the manager drop the tooltip.
                    HintsTracker.setShown(context, HINT_TASK);
                    callback.onClose();
                })
                .setButtonText(R.string.tooltip_button_ok)
                .applyDefaults(context)
                .animation(new ViewTooltip.FadeTooltipAnimation(250L, 650L))
                .show(containerToDraw);
    }

    /**
     * Same layout as the available-task tooltip, anchored on whatever view the caller passes, but
     * with its own texts and HINT_UNAVAILABLE_TASK for both reporting and counting.
     */
    public ViewTooltip.TooltipView showUnavailableTaskTooltip(View unavailableView, OnHintCloseCallback callback) {
        return ViewTooltip.on(fragment, unavailableView)
                .position(ViewTooltip.Position.BOTTOM)
                .setTitle(R.string.tooltip_unavailable_title)
                .setDescription(R.string.tooltip_unavailable_description)
                .setButtonText(R.string.tooltip_button_ok)
                .applyDefaults(context)
                .addOnHideListener(reason -> HintsTracker.processHintResult(reason, HINT_UNAVAILABLE_TASK))
                .setButtonListener(view -> {
                    HintsTracker.setShown(context, HINT_UNAVAILABLE_TASK);
                    callback.onClose();
                })
                .show(containerToDraw);
    }
}
