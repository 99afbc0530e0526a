/*
 * Maps the TrackingType enum to the integer code stored in the tracking_type column and back. The
 * DAO implementation calls these static methods directly. The codes are DISABLED 0, POSTED_EVENT
 * 1, HEADER 2 and FULL 3, and changing them changes the meaning of rows already stored.
 */
package com.yandex.dalveto.androidapp.notificationtracking.data;

import androidx.room.TypeConverter;

import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.TrackingType;

import kotlin.NoWhenBranchMatchedException;

public final class TrackingTypeConverter {

    private static final int DISABLED = 0;
    private static final int POSTED_EVENT = 1;
    private static final int HEADER = 2;
    private static final int FULL = 3;

    /**
     * Both converters are static, so this instance holds no state.
     */
    public static final TrackingTypeConverter INSTANCE = new TrackingTypeConverter();

    private TrackingTypeConverter() {
    }

    @TypeConverter
    public static final int toDataInt(TrackingType type) {
        switch (type) {
            case DISABLED:
                return DISABLED;
            case POSTED_EVENT:
                return POSTED_EVENT;
            case HEADER:
                return HEADER;
            case FULL:
                return FULL;
        }
        // Reached only if the switch matches no listed constant.
        throw new NoWhenBranchMatchedException();
    }

    @TypeConverter
    public static final TrackingType toTrackingType(int rawType) {
        switch (rawType) {
            case DISABLED:
                return TrackingType.DISABLED;
            case POSTED_EVENT:
                return TrackingType.POSTED_EVENT;
            case HEADER:
                return TrackingType.HEADER;
            case FULL:
                return TrackingType.FULL;
            default:
                // An unknown code, for example 7, is rejected rather than mapped to a default.
                throw new IllegalArgumentException("Unknown tracking type: " + rawType);
        }
    }
}
