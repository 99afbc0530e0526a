package com.yandex.dalveto.androidapp.tasks.reserved.taskselector;

import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorPresenter;

/**
 * The reserved tasks map selector's presenter; the reserved list needs no callbacks beyond the
 * common selector's.
 */
public interface MapReservedSelectorPresenter extends MapSelectorPresenter {
}
