/*
 * Builds the balance tooltip for the navigation screen: showMoneyTooltip anchors a tooltip below
 * the given view inside tooltipLayout and returns it so the caller can track and later remove it.
 * Both the OK button and every hide are reported to the HintController under HINT_MONEY, with the
 * hide carrying whether the user dismissed it.
 */
package com.yandex.dalveto.androidapp.support.hints;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.ViewTooltip;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;

class NavigationTooltips {

    private final Activity activity;
    private final ViewGroup tooltipLayout;
    private final HintController hintController;

    NavigationTooltips(Activity activity, ViewGroup tooltipLayout, HintController hintController) {
        this.activity = activity;
        this.tooltipLayout = tooltipLayout;
        this.hintController = hintController;
    }

    /**
     * applyDefaults runs after the custom text and listeners, and the tooltip is shown in
     * tooltipLayout rather than in the activity's root.
     */
    public ViewTooltip.TooltipView showMoneyTooltip(View view) {
        return ViewTooltip
                .on(activity, view)
                .position(ViewTooltip.Position.BOTTOM)
                .setTitle(R.string.tooltip_money_title)
                .setDescription(R.string.tooltip_money_description)
                .setButtonListener(v -> hintController.onButtonClicked(HintsEvent.HINT_MONEY))
                .setOnHideListener(hiddenByUser -> hintController.onHide(HintsEvent.HINT_MONEY, hiddenByUser))
                .setButtonText(R.string.tooltip_button_ok)
                .applyDefaults(activity)
                .show(tooltipLayout);
    }
}
