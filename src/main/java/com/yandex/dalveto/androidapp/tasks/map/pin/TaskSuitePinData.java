/*
 * Common pin data for task-suite balloons on the map. Each subtype builds it from a balloon: the
 * display mode, task count and reward range become a title and a reward label, and createPin makes
 * the matching pin class. The data also records the zoom it was fetched at, the balloon type and
 * whether an assignment is active. Equality compares type, labels and coordinates within a delta,
 * and TaskSuitePinsModel uses it to diff old and new pin sets. equalsIgnoreHasActive lets the
 * active pin be found again even after its assignment flag changes.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.PinData;
import com.yandex.dalveto.androidapp.tasks.map.MapView;
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode;
import com.yandex.dalveto.androidapp.utils.CompareUtils;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import java.util.Objects;

import java.math.BigDecimal;
import java.util.Locale;

import com.yandex.mapkit.geometry.Point;

public abstract class TaskSuitePinData extends PinData {

    private final float zoom;
    private final MapBalloon.Type type;
    private final boolean hasActiveAssignment;
    private final OnPinSelectListener onPinSelectListener;
    private static final String LESS_OR_EQUAL = "\u2264";

    protected TaskSuitePinData(MapBalloon.Type type, TaskSuitePinDisplayMode displayMode,
                               double latitude, double longitude,
                               String formattedMaxReward, boolean hasActiveAssignment, float zoom,
                               OnPinSelectListener onPinSelectListener) {
        // Count-less form used by leaf data: with a null count the title is "1" in HIDE_REWARD
        // mode and null in other modes.
        this(type, displayMode, latitude, longitude, null, formattedMaxReward,
                hasActiveAssignment, zoom, onPinSelectListener);
    }

    protected TaskSuitePinData(MapBalloon.Type type, TaskSuitePinDisplayMode displayMode,
                               double latitude, double longitude,
                               Integer count, String formattedMaxReward, boolean hasActiveAssignment,
                               float zoom, OnPinSelectListener onPinSelectListener) {
        // The title is worked out from the count here because it must be passed to the super
        // constructor before any field is set.
        super(latitude, longitude,
                getFormattedTasksCount(displayMode, count),
                formattedMaxReward);
        this.zoom = zoom;
        this.type = type;
        this.hasActiveAssignment = hasActiveAssignment;
        this.onPinSelectListener = onPinSelectListener;
    }

    public abstract TaskSuitePin<? extends TaskSuitePinData> createPin(Context context, MapView mapView);

    private static String buildFormattedTasksCountString(int count) {
        // Example: 99 stays "99", 100 becomes "100+", 257 becomes "200+".
        if (count > 99) {
            return getHundredsCount(count) + "+";
        } else {
            return Integer.toString(count);
        }
    }

    private static boolean equalCoordinatesWithDelta(TaskSuitePinData a, TaskSuitePinData b) {
        // Coordinates count as equal within CompareUtils' tolerance, so small floating-point drift
        // between fetches does not make a pin look new.
        return CompareUtils.equalsWithDelta(a.getLatitude(), b.getLatitude()) &&
                CompareUtils.equalsWithDelta(a.getLongitude(), b.getLongitude());
    }


    private <T> boolean equalsOrNulls(T a, T b) {
        return a == null && b == null
                || a != null && b != null && a.equals(b);
    }

    @NonNull
    private static String formatMaxIfNotEquals(BigDecimal minReward, BigDecimal maxReward, MoneyFormatter moneyFormatter) {
        // Uses compareTo rather than equals, so 5.0 and 5.00 count as the same reward; a null min
        // or max throws.
        if (minReward.compareTo(maxReward) == 0) {
            return moneyFormatter.format(maxReward);
        }

        // When min and max differ, only the max is shown, after the LESS_OR_EQUAL sign and a
        // space.
        return String.format(Locale.getDefault(), "%1$s %2$s", LESS_OR_EQUAL,
                moneyFormatter.format(maxReward));
    }

    @NonNull
    private static String formatRangeIfNotEquals(BigDecimal minReward, BigDecimal maxReward, MoneyFormatter moneyFormatter) {
        return minReward.compareTo(maxReward) == 0 ?
                moneyFormatter.format(maxReward) :
                moneyFormatter.formatRange(minReward, maxReward);
    }

    static String formatReward(@NonNull TaskSuitePinDisplayMode mode, BigDecimal minReward, BigDecimal maxReward,
                               MoneyFormatter moneyFormatter) {
        // HIDE_REWARD gives a null reward label; the default branch throws for any enum value
        // without a case here.
        switch (mode) {
            case HIDE_REWARD:
                return null;
            case SHOW_MAX_REWARD:
                return formatMaxIfNotEquals(minReward, maxReward, moneyFormatter);
            case SHOW_REWARD_RANGE:
                return formatRangeIfNotEquals(minReward, maxReward, moneyFormatter);
            default:
                throw new IllegalArgumentException(
                        "Unsupported display mode of task suite pin: " + mode.name());
        }
    }

    private static String getFormattedTasksCount(@NonNull TaskSuitePinDisplayMode displayMode, Integer tasksCount) {
        // A count of 5 gives "5" in any mode. A null count gives "1" in HIDE_REWARD mode, so the
        // pin still shows something. A null count with rewards shown gives no title.
        if (tasksCount != null || displayMode == TaskSuitePinDisplayMode.HIDE_REWARD) {
            return buildFormattedTasksCountString(tasksCount != null ? tasksCount : 1);
        }

        return null;
    }

    private static int getHundredsCount(Integer count) {
        // Integer division truncates: 257 / 100 * 100 = 200.
        return count / 100 * 100;
    }

    private boolean latitudeInBounds(Point mapTopLeft, Point mapBottomRight) {
        // Assumes the top-left corner has the larger latitude; the strict comparisons leave out
        // pins lying exactly on an edge.
        double pinLatitude = getLatitude();
        return mapTopLeft.getLatitude() > pinLatitude && pinLatitude > mapBottomRight.getLatitude();
    }

    private boolean longitudeInBounds(Point mapTopLeft, Point mapBottomRight) {
        // Assumes the left corner has the smaller longitude; again, pins exactly on the edge are
        // excluded.
        double pinLongitude = getLongitude();
        return mapTopLeft.getLongitude() < pinLongitude && pinLongitude < mapBottomRight.getLongitude();
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null; data of two different subclasses can still be equal if
        // type, labels and coordinates match.
        if (!(obj instanceof TaskSuitePinData)) {
            return false;
        }
        TaskSuitePinData pinData = (TaskSuitePinData) obj;
        // Adds the active-assignment flag to equalsIgnoreHasActive, so a pin whose assignment
        // state flips counts as a different pin when sets are diffed.
        return equalsIgnoreHasActive(pinData) && hasActiveAssignment() == pinData.hasActiveAssignment();
    }

    /**
     * Zoom and listener are not compared, and neither is the active-assignment flag; used to find
     * the active pin again in a new set.
     */
    public boolean equalsIgnoreHasActive(TaskSuitePinData other) {
        return getType() == other.getType()
                && equalsOrNulls(getFormattedReward(), other.getFormattedReward())
                && equalsOrNulls(getTitle(), other.getTitle())
                && equalCoordinatesWithDelta(this, other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getType(),
                getFormattedReward(),
                getTitle(),
                getLatitude(),
                getLongitude());
    }

    /**
     * Both corners must come from the same visible region; the model uses this to decide which
     * stale pins to remove.
     */
    public boolean inBounds(Point mapTopLeft, Point mapBottomRight) {
        return latitudeInBounds(mapTopLeft, mapBottomRight) &&
                longitudeInBounds(mapTopLeft, mapBottomRight);
    }

    /**
     * Tolerant comparison with a map zoom; true means this data was fetched at a different zoom
     * level.
     */
    public boolean notEqualZoom(float otherZoom) {
        return !CompareUtils.equalsWithDelta(zoom, otherZoom);
    }

    public OnPinSelectListener getOnPinSelectListener() {
        return onPinSelectListener;
    }

    public MapBalloon.Type getType() {
        return type;
    }

    public float getZoom() {
        return zoom;
    }

    public boolean hasActiveAssignment() {
        return hasActiveAssignment;
    }
}
