/*
 * Shows a tooltip below an anchor view saying the task reward was reduced or changed, and removes
 * it on request. The text is picked from the change type. Hide and button events go to the hint
 * controller under HINT_CHANGED_REWARD. The shown tooltip is stored as the base manager's active
 * tooltip, and hideChangedReward removes the active hint.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl;

import android.view.View;

import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.ViewTooltip;
import com.yandex.dalveto.androidapp.support.hints.BaseTooltipsManager;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.task.workspace.presenter.entities.RewardChangeType;
import com.yandex.dalveto.androidapp.task.workspace.view.ChangedRewardHints;

import kotlin.l_2;

public final class ChangedRewardHintsManager extends BaseTooltipsManager implements ChangedRewardHints {

    private final BaseActivity activity;

    private final HintController hintController;

    private final View rewardTooltipAnchor;

    public ChangedRewardHintsManager(BaseActivity activity,
                                     HintController hintController,
                                     View rewardTooltipAnchor) {
        this.activity = activity;
        this.hintController = hintController;
        this.rewardTooltipAnchor = rewardTooltipAnchor;
    }

    @Override
    public void showChangedReward(RewardChangeType rewardChangeType) {
        // Hiding passes the hint result to hintController.onHide, and the OK button calls
        // onButtonClicked, both tagged HINT_CHANGED_REWARD.
        ViewTooltip.TooltipView tooltipView = ViewTooltip.on(activity, rewardTooltipAnchor)
                .position(ViewTooltip.Position.BOTTOM)
                .setDescription(getDescriptionIdByType(rewardChangeType))
                .setButtonText(R.string.tooltip_button_ok)
                .applyDefaults(activity)
                .setOnHideListener(
                        hintResult -> hintController.onHide(HintsEvent.HINT_CHANGED_REWARD, hintResult)
                )
                .setButtonListener((view) ->
                        hintController.onButtonClicked(HintsEvent.HINT_CHANGED_REWARD)
                )
                .show();
        // Stores the shown tooltip in the base manager; hideChangedReward later calls
        // removeActiveHint on that same base manager.
        setActiveTooltip(tooltipView);
    }

    /**
     * Maps REWARD_REDUCED and REWARD_CHANGED to their description strings; any other value throws
     * l_2, so a new change type needs a case here before showChangedReward can display it.
     */
    private int getDescriptionIdByType(RewardChangeType rewardChangeType) {
        int descriptionId;
        switch (rewardChangeType) {
            case REWARD_REDUCED:
                descriptionId = R.string.tooltip_reward_reduced_description;
                break;
            case REWARD_CHANGED:
                descriptionId = R.string.tooltip_reward_changed_description;
                break;
            default:
                throw new l_2();
        }
        return descriptionId;
    }

    @Override
    public void hideChangedReward() {
        removeActiveHint();
    }
}
