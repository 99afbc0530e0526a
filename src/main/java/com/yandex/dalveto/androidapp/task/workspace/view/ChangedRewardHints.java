/*
 * Callbacks a view implements to show or hide a hint that a task's reward has changed, chosen by
 * change type.
 */
package com.yandex.dalveto.androidapp.task.workspace.view;

import com.yandex.dalveto.androidapp.task.workspace.presenter.entities.RewardChangeType;

public interface ChangedRewardHints {

    void showChangedReward(RewardChangeType rewardChangeType);

    void hideChangedReward();
}
