/*
 * Interface through which TailSuitesPreloader first shows the raw tail, then replaces it with
 * built items, or removes the tail items after a failure; each call returns a Completable.
 */
package com.yandex.dalveto.androidapp.tasks.map.tasksfetch;

import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesTailItem;
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.PinTaskSuitesItem;

import java.util.List;

import io.reactivex.Completable;

/**
 * Управляет отображением хвоста и загруженных для него данных.
 */
public interface TailViewManager {
    public Completable setTail(List<PinTaskSuitesTailItem> frames);
    public Completable setLoadedTailDataAndClearTail(List<PinTaskSuitesItem> data);
    public Completable removeTailItems();
}
