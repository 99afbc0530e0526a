/*
 * Builds and shows the bottom-anchored tooltips for finished assignments: expired, rejected and
 * submitted. All three are drawn into the layout given at construction and report their hide
 * result through HintsTracker.processHintResult under their own HintsEvent. Their OK button first
 * records the hint as shown through HintsTracker.setShown, then runs the caller's close callback.
 * Only the expired tooltip has a second button.
 */
package com.yandex.dalveto.androidapp.support.hints;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.ViewTooltip;
import com.yandex.dalveto.androidapp.notifications.ValidUri;

import static com.yandex.dalveto.androidapp.support.hints.HintsEvent.HINT_EXPIRED_TASK;
import static com.yandex.dalveto.androidapp.support.hints.HintsEvent.HINT_REJECTED_TASK;
import static com.yandex.dalveto.androidapp.support.hints.HintsEvent.HINT_SUBMITTED_TASK;

class DoneSnippetTooltips {

    private final Context context;
    private final Fragment fragment;
    private final ViewGroup tooltipsLayout;

    DoneSnippetTooltips(Fragment fragment, ViewGroup tooltipsLayout) {
        this.context = fragment.getContext();
        this.fragment = fragment;
        this.tooltipsLayout = tooltipsLayout;
    }

    /**
     * Returns the tooltip view so the manager can hold it as the active tooltip.
     */
    public ViewTooltip.TooltipView showExpiredTooltip(View view, OnHintCloseCallback callback) {
        return ViewTooltip.on(fragment, view)
                .position(ViewTooltip.Position.BOTTOM)
                .setTitle(R.string.tooltip_expired_title)
                .setDescription(R.string.tooltip_expired_description)
                .setButtonText(R.string.tooltip_button_ok)
                .applyDefaults(context)
                .addOnHideListener(result -> HintsTracker.processHintResult(result, HINT_EXPIRED_TASK))
                .setButtonListener(clickedView -> {
                    HintsTracker.setShown(context, HINT_EXPIRED_TASK);
                    callback.onClose();
                })
                .addSecondaryButton(R.string.tooltip_button_settings, clickedView -> {
                    // The settings button also counts the hint as shown but does not call the
                    // close callback, so the manager's flag and active tooltip are left as they
                    // were.
                    HintsTracker.setShown(context, HINT_EXPIRED_TASK);
                    // Opens settings through an ACTION_VIEW intent built from the settings URI
                    // string, started on the fragment context captured at construction.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ValidUri.SETTINGS.getUriString()));
                    context.startActivity(intent);
                })
                .show(tooltipsLayout);
    }

    /**
     * Same shape as the expired tooltip without the secondary button, using rejected texts and
     * HINT_REJECTED_TASK.
     */
    public ViewTooltip.TooltipView showRejectedTooltip(View view, OnHintCloseCallback callback) {
        return ViewTooltip.on(fragment, view)
                .position(ViewTooltip.Position.BOTTOM)
                .setTitle(R.string.tooltip_rejected_title)
                .setDescription(R.string.tooltip_rejected_description)
                .setButtonText(R.string.tooltip_button_ok)
                .applyDefaults(context)
                .addOnHideListener(result -> HintsTracker.processHintResult(result, HINT_REJECTED_TASK))
                .setButtonListener(clickedView -> {
                    HintsTracker.setShown(context, HINT_REJECTED_TASK);
                    callback.onClose();
                })
                .show(tooltipsLayout);
    }

    /**
     * Same as the rejected tooltip but with submitted texts and HINT_SUBMITTED_TASK for reporting
     * and counting.
     */
    public ViewTooltip.TooltipView showSubmittedTooltip(View view, OnHintCloseCallback callback) {
        return ViewTooltip.on(fragment, view)
                .position(ViewTooltip.Position.BOTTOM)
                .setTitle(R.string.tooltip_submitted_title)
                .setDescription(R.string.tooltip_submitted_description)
                .setButtonText(R.string.tooltip_button_ok)
                .applyDefaults(context)
                .addOnHideListener(result -> HintsTracker.processHintResult(result, HINT_SUBMITTED_TASK))
                .setButtonListener(clickedView -> {
                    HintsTracker.setShown(context, HINT_SUBMITTED_TASK);
                    callback.onClose();
                })
                .show(tooltipsLayout);
    }

}
