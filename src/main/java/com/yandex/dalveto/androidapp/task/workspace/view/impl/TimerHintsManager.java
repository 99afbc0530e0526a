/*
 * Shows or removes the reserved-timer tooltip below a timer anchor view. The tooltip is shown only
 * while the anchor is visible, and hide and button events are reported to the HintController under
 * HINT_RESERVED_TIMER. The shown tooltip is registered with the base tooltip manager, so both
 * hideTimer and a failed visibility check clear it through removeActiveHint.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl;

import android.view.View;

import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.ViewTooltip;
import com.yandex.dalveto.androidapp.support.hints.BaseTooltipsManager;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.support.hints.HintResult;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.task.workspace.view.TimerHints;
import com.yandex.dalveto.androidapp.utils.Consumer;

public final class TimerHintsManager extends BaseTooltipsManager implements TimerHints {

    private final BaseActivity activity;
    private final HintController hintController;
    private final View timerTooltipAnchor;

    public TimerHintsManager(
            BaseActivity activity,
            HintController hintController,
            View timerTooltipAnchor
    ) {
        this.activity = activity;
        this.hintController = hintController;
        this.timerTooltipAnchor = timerTooltipAnchor;
    }

    @Override
    public void hideTimer() {
        removeActiveHint();
    }

    @Override
    public void showTimer() {
        // INVISIBLE and GONE are both treated as not visible, so no tooltip is attached to a view
        // the user cannot see.
        if (timerTooltipAnchor.getVisibility() == View.VISIBLE) {
            ViewTooltip.TooltipView tooltip = ViewTooltip.on(activity, timerTooltipAnchor)
                    .position(ViewTooltip.Position.BOTTOM)
                    .setTitle(R.string.tooltip_reserved_title)
                    .setDescription(R.string.tooltip_reserved_description)
                    .setButtonText(R.string.tooltip_button_ok)
                    .applyDefaults(activity)
                    .setOnHideListener(new Consumer<HintResult>() {
                        @Override
                        public final void consume(HintResult hintResult) {
                            hintController.onHide(HintsEvent.HINT_RESERVED_TIMER, hintResult);
                        }
                    })
                    .setButtonListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            hintController.onButtonClicked(HintsEvent.HINT_RESERVED_TIMER);
                        }
                    })
                    .show();
            // Registers the tooltip with the base manager; a later hideTimer or showTimer call
            // removes it through removeActiveHint.
            setActiveTooltip(tooltip);
        } else {
            removeActiveHint();
        }
    }
}
