/*
 * Holds the outcome of a balloon fetch, either a list of map balloons or the error that stopped
 * it. The private constructor allows only the two factories, so a result carries either data with
 * a null throwable or an error with an empty list.
 */
package com.yandex.dalveto.androidapp.tasks.map.tasksfetch;

import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon;

import java.util.Collections;
import java.util.List;

public class BalloonsFetchResult {
    private final List<MapBalloon> balloonsData;
    private final Throwable throwable;

    private BalloonsFetchResult(List<MapBalloon> balloonsData, Throwable throwable) {
        this.balloonsData = balloonsData;
        this.throwable = throwable;
    }

    /**
     * Uses an empty list rather than null, so callers can iterate balloons on failure without a
     * check.
     */
    public static BalloonsFetchResult error(Throwable error) {
        return new BalloonsFetchResult(Collections.emptyList(), error);
    }

    /**
     * Keeps the given list reference as is; a null list stays null, and getThrowable returns null
     * to mark success.
     */
    public static BalloonsFetchResult success(List<MapBalloon> balloonsData) {
        return new BalloonsFetchResult(balloonsData, null);
    }

    public List<MapBalloon> getBalloonsData() {
        return balloonsData;
    }

    public Throwable getThrowable() {
        return throwable;
    }

}
