/*
 * Groups the reward-change and timer hint interfaces into one object by forwarding each call to
 * one of two managers, with no state of its own.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl;

import com.yandex.dalveto.androidapp.task.workspace.presenter.entities.RewardChangeType;
import com.yandex.dalveto.androidapp.task.workspace.view.ChangedRewardHints;
import com.yandex.dalveto.androidapp.task.workspace.view.Hints;
import com.yandex.dalveto.androidapp.task.workspace.view.TimerHints;

import org.jetbrains.annotations.NotNull;

public final class TaskWorkspaceHints implements
        Hints,
        ChangedRewardHints,
        TimerHints {

    @NotNull
    private final ChangedRewardHintsManager changedRewardHintsManager;

    @NotNull
    private final TimerHintsManager timerHintsManager;

    /**
     * Both managers are required, since every call forwards to one of them without a null check.
     */
    public TaskWorkspaceHints(@NotNull ChangedRewardHintsManager changedRewardHintsManager,
                              @NotNull TimerHintsManager timerHintsManager) {
        this.changedRewardHintsManager = changedRewardHintsManager;
        this.timerHintsManager = timerHintsManager;
    }

    @Override
    public void hideChangedReward() {
        changedRewardHintsManager.hideChangedReward();
    }

    @Override
    public void hideTimer() {
        timerHintsManager.hideTimer();
    }

    @Override
    public void showChangedReward(@NotNull RewardChangeType rewardChangeType) {
        changedRewardHintsManager.showChangedReward(rewardChangeType);
    }

    @Override
    public void showTimer() {
        timerHintsManager.showTimer();
    }
}
