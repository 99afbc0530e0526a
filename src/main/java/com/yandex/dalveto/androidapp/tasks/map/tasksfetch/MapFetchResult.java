/*
 * Holds the outcome of one map fetch: the balloons to draw, the region request they were fetched
 * for, an error that was suppressed rather than raised, the pin display mode, and whether a price
 * filter was applied. All fields are final and are returned as stored. The balloon list is kept by
 * reference, not copied, so changes to the caller's list show through getBalloons.
 */
package com.yandex.dalveto.androidapp.tasks.map.tasksfetch;

import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon;
import com.yandex.dalveto.androidapp.tasks.map.RegionVisibilityInfo;
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode;

import java.util.List;

public class MapFetchResult {
    private final List<MapBalloon> balloons;
    private final RegionVisibilityInfo regionVisibilityInfo;
    /**
     * May be null. MapTasksReservedFetcher always passes null, since its result never carries a
     * suppressed error.
     */
    private final Throwable mutedError;
    private final TaskSuitePinDisplayMode displayMode;
    /**
     * MapTasksReservedFetcher always sets this to false.
     */
    private final boolean isPriceFiltered;

    public MapFetchResult(List<MapBalloon> balloons, RegionVisibilityInfo regionVisibilityInfo, Throwable mutedError, TaskSuitePinDisplayMode displayMode, boolean isPriceFiltered) {
        this.balloons = balloons;
        this.regionVisibilityInfo = regionVisibilityInfo;
        this.mutedError = mutedError;
        this.displayMode = displayMode;
        this.isPriceFiltered = isPriceFiltered;
    }

    public List<MapBalloon> getBalloons() {
        return balloons;
    }

    public TaskSuitePinDisplayMode getDisplayMode() {
        return displayMode;
    }

    public Throwable getMutedError() {
        return mutedError;
    }

    public RegionVisibilityInfo getRegionVisibilityInfo() {
        return regionVisibilityInfo;
    }

    public boolean isPriceFiltered() {
        return isPriceFiltered;
    }
}
