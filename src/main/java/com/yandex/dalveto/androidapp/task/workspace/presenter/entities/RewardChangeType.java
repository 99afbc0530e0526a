package com.yandex.dalveto.androidapp.task.workspace.presenter.entities;

/**
 *   Type of reward change
 */
public enum RewardChangeType {
    /**
     * Constant order fixes ordinal() values; reordering changes any ordinal-based use.
     */
    REWARD_REDUCED,

    REWARD_CHANGED,
}
