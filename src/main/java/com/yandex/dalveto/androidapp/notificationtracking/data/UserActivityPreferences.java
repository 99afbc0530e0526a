/*
 * Declares a SharedPreferences type for the user activity snapshot, along with its key names.
 * ACTIVITY_X and CONFIDENCE_X are prefixes with an index appended, such as "activity_0", and the
 * matching size key holds how many indexed entries exist.
 */
package com.yandex.dalveto.androidapp.notificationtracking.data;

import android.content.SharedPreferences;

public interface UserActivityPreferences extends SharedPreferences {

    final class Key {

        public static final String TIMESTAMP = "timestamp";
        public static final String TIMEZONE_OFFSET = "timezone_offset";
        public static final String ACTIVITIES_SIZE = "activities_size";
        public static final String ACTIVITY_X = "activity_";
        public static final String CONFIDENCES_SIZE = "confidences_size";
        public static final String CONFIDENCE_X = "confidence_";

        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }
}
