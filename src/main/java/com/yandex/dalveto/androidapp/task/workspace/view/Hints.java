/*
 * Combines the changed-reward and timer hint callbacks into a single view contract.
 */
package com.yandex.dalveto.androidapp.task.workspace.view;

public interface Hints extends ChangedRewardHints, TimerHints {
}
