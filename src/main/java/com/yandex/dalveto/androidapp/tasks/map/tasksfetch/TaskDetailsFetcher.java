package com.yandex.dalveto.androidapp.tasks.map.tasksfetch;

import java.util.Collection;

import io.reactivex.Single;

/**
 * Загружает данные наборов заданий по их идентификаторам.
 */
public interface TaskDetailsFetcher {
    /**
     * Emits a list of BalloonTaskSuite. It is never called with an empty collection.
     */
    public Single fetchTaskSuiteDetails(Collection<String> ids);
}
