/*
 * Preferences store for experiment state that also exposes an invalidation tracker, with Key
 * listing the preference keys it uses.
 */
package com.yandex.dalveto.androidapp.resources.experiments.data;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker;

public interface ExperimentsStatePreferences extends SharedPreferences {

    DataSourceInvalidationTracker getInvalidationTracker();

    final class Key {
        public static final String REFERRAL_HIGHLIGHT_STATE = "referral_highlight_state";
        public static final com.yandex.dalveto.androidapp.resources.experiments.data.ExperimentsStatePreferences.Key INSTANCE = new com.yandex.dalveto.androidapp.resources.experiments.data.ExperimentsStatePreferences.Key();
        private Key() {
        }

        /**
         * Returns a new array on each call; the repository hands these keys to
         * RxAdapter.createObservable along with the tracker.
         */
        public static final String[] values() {
            return new String[]{REFERRAL_HIGHLIGHT_STATE};
        }
    }
}
