/*
 * Callbacks the available-tasks map selector view sends on top of the shared presenter ones: a
 * newly chosen reward, restored pool ids, and a filter button click.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools;

import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorPresenter;

import java.math.BigDecimal;
import java.util.Collection;

public interface MapAvailableSelectorPresenter extends MapSelectorPresenter {
    void onNewRewardChosen(BigDecimal newReward);

    void onPoolIdsRestored(Collection<Long> savedPoolIds, boolean forceClearContext);

    void onFilterButtonClicked();
}
