/*
 * Records the active action-bar mode and maps it to the flags to apply: task-list mode shows
 * search and keeps the action view open, while any other mode hides search and collapses it.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector;

import io.reactivex.Maybe;
import io.reactivex.Single;

public class MapSelectorActionBarModel {

    public enum Mode {
        NORMAL,
        TASK_LIST
    }

    /**
     * Null until the first set call, so the first setActionBarModeIfNotCurrent call with a
     * non-null mode always emits.
     */
    private Mode mActiveMode;

    public Single<ActionBarItemsInfo> setActionBarMode(final Mode mode) {
        mActiveMode = mode;
        switch (mode) {
            case TASK_LIST: {
                return Single.just(new ActionBarItemsInfo(true, false));
            }
            default: {
                return Single.just(new ActionBarItemsInfo(false, true));
            }
        }
    }

    /**
     * Emits nothing when the mode is unchanged, so subscribers skip reapplying identical flags.
     */
    public Maybe<ActionBarItemsInfo> setActionBarModeIfNotCurrent(final Mode mode) {
        if (mode == mActiveMode) {
            return Maybe.empty();
        } else {
            return setActionBarMode(mode).toMaybe();
        }
    }
}
