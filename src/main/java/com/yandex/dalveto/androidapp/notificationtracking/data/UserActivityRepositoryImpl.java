/*
 * Keeps one user activity snapshot in UserActivityPreferences and reads it back. save flattens
 * each list into indexed keys plus a count key. getLast rebuilds each list by reading indexes 0 up
 * to that count minus 1. Every save writes the same keys, so only the latest snapshot can be read.
 */
package com.yandex.dalveto.androidapp.notificationtracking.data;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.notificationtracking.data.UserActivityPreferences.Key;
import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.UserActivityInfo;
import com.yandex.dalveto.androidapp.notificationtracking.domain.gateways.UserActivityRepository;

import java.util.ArrayList;

public final class UserActivityRepositoryImpl implements UserActivityRepository {

    private final UserActivityPreferences preferences;

    public UserActivityRepositoryImpl(UserActivityPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void save(final UserActivityInfo info) {
        // All values go into one editor and are applied together at the end.
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(Key.TIMESTAMP, info.getTimestamp());
        editor.putInt(Key.TIMEZONE_OFFSET, info.getTimezoneOffset());
        // The count lets getLast know how many indexed keys to read; two activities give
        // activities_size 2, activity_0 and activity_1.
        editor.putInt(Key.ACTIVITIES_SIZE, info.getActivities().size());
        int index = 0;
        for (final Object item : info.getActivities()) {
            // When a shorter list follows a longer one, the old higher-indexed keys stay stored
            // but are never read, because getLast stops at the new count.
            editor.putString(Key.ACTIVITY_X + index, (String) item);
            index++;
        }
        editor.putInt(Key.CONFIDENCES_SIZE, info.getConfidences().size());
        index = 0;
        for (final Object item2 : info.getConfidences()) {
            // Values go through Number.intValue, so a non-integer number is truncated.
            editor.putInt(Key.CONFIDENCE_X + index, ((Number) item2).intValue());
            index++;
        }
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure.
        editor.apply();
    }

    @Override
    public UserActivityInfo getLast() {
        // The timestamp key marks whether a snapshot exists; without it, the method returns null
        // instead of a snapshot of defaults.
        if (!preferences.contains(Key.TIMESTAMP)) {
            return null;
        }

        final long timestamp = preferences.getLong(Key.TIMESTAMP, 0);
        final int timezoneOffset = preferences.getInt(Key.TIMEZONE_OFFSET, 0);
        final int activitiesSize = preferences.getInt(Key.ACTIVITIES_SIZE, 0);
        final ArrayList<String> activities = new ArrayList<>(activitiesSize);
        for (int i = 0; i < activitiesSize; i++) {
            final String activity = preferences.getString(Key.ACTIVITY_X + i, null);
            // A missing entry is skipped, so the list can be shorter than the stored count.
            if (activity != null) {
                activities.add(activity);
            }
        }

        final int confidencesSize = preferences.getInt(Key.CONFIDENCES_SIZE, 0);
        final ArrayList<Integer> confidences = new ArrayList<>(confidencesSize);
        for (int i = 0; i < confidencesSize; i++) {
            // Integer.MIN_VALUE marks a missing entry, which is skipped
            final int confidence = preferences.getInt(Key.CONFIDENCE_X + i, Integer.MIN_VALUE);
            if (confidence != Integer.MIN_VALUE) {
                confidences.add(confidence);
            }
        }

        return new UserActivityInfo(timestamp, timezoneOffset, activities, confidences);
    }
}
