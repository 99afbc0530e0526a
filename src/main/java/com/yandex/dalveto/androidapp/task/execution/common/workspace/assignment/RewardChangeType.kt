/*
 * Lists the kinds of reward change, each tied to the string resource that describes it in a
 * tooltip.
 */
package com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment

import androidx.annotation.StringRes
import com.yandex.dalveto.androidapp.R

enum class RewardChangeType(@StringRes val descriptionRes: Int) {
    REWARD_REDUCED(R.string.tooltip_reward_reduced_description),
    REWARD_CHANGED(R.string.tooltip_reward_changed_description);
}
