package com.yandex.dalveto.androidapp.tasks.map.tasksfetch;

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;

import java.util.function.Function;

import io.reactivex.Maybe;

/**
 * Turns a pool found in the cache into a Maybe of it; an absent pool stays the caller's empty
 * Maybe.
 */
class PoolOrEmptyMapper implements Function<TaskSuitePool, Maybe<TaskSuitePool>> {

    @Override
    public Maybe<TaskSuitePool> apply(TaskSuitePool pool) {
        return Maybe.just(pool);
    }
}
