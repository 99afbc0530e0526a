/*
 * Stores minimum and maximum assignment rewards as serialized BigDecimal strings, plus an accepted
 * license agreement number, with every setter writing through apply. Rewards are read through one
 * helper that falls back to the string 0.00. They can also be observed as streams built from an
 * invalidation tracker over the same preferences. The constructor seeds the maximum from the
 * minimum, and setMaxAssignmentReward writes only values above the current one.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.core.persistence.preferences.PrefsDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter;

import com.yandex.dalveto.androidapp.core.persistence.BigDecimalTypeConverter;

import java.math.BigDecimal;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class WorkerPrefs {
    private static final String MIN_ASSIGNMENT_REWARD = "minAssignmentRewardBigDecimal";
    private static final String MAX_ASSIGNMENT_REWARD = "maxAssignmentRewardBigDecimal";
    private static final String ACCEPTED_LICENSE_AGREEMENT = "acceptedLicenseAgreement";

    private final SharedPreferences preferences;
    private final PrefsDataSourceInvalidationTracker invalidationTracker;

    public WorkerPrefs(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
        this.invalidationTracker = new PrefsDataSourceInvalidationTracker(preferences);

        // The stored minimum reward is copied into the maximum reward when no maximum is stored yet
        if (!preferences.contains(MAX_ASSIGNMENT_REWARD)) {
            // With no minimum stored this is null, and putString with null removes the key, so the
            // maximum stays absent and the copy is tried again at the next construction.
            String minAssignmentRaw = preferences.getString(MIN_ASSIGNMENT_REWARD, null);
            preferences.edit().putString(MAX_ASSIGNMENT_REWARD, minAssignmentRaw).apply();
        }
    }

    public int getAcceptedLicenseAgreement(int def) {
        return preferences.getInt(ACCEPTED_LICENSE_AGREEMENT, def);
    }

    public BigDecimal getMaxAssignmentReward() {
        return getMoneyPreference(MAX_ASSIGNMENT_REWARD);
    }

    public BigDecimal getMinAssignmentReward() {
        return getMoneyPreference(MIN_ASSIGNMENT_REWARD);
    }

    public Observable<BigDecimal> maxAssignmentRewardUpdates() {
        return moneyPreferenceUpdates(MAX_ASSIGNMENT_REWARD);
    }

    public Observable<BigDecimal> minAssignmentRewardUpdates() {
        return moneyPreferenceUpdates(MIN_ASSIGNMENT_REWARD);
    }

    public void setAcceptedLicenseAgreement(int value) {
        preferences.edit().putInt(ACCEPTED_LICENSE_AGREEMENT, value).apply();
    }

    public void setMaxAssignmentReward(BigDecimal maxAssignmentReward) {
        BigDecimal max = getMaxAssignmentReward();
        // Keeps the maximum from going down: with 5.00 stored, passing 3.00 or 5.00 returns early,
        // while 7.00 is written.
        if (max.compareTo(maxAssignmentReward) >= 0) {
            return;
        }

        String serializedValue = BigDecimalTypeConverter.serialize(maxAssignmentReward);
        preferences.edit().putString(MAX_ASSIGNMENT_REWARD, serializedValue).apply();
    }

    public void setMinAssignmentReward(BigDecimal minAssignmentReward) {
        String serializedValue = BigDecimalTypeConverter.serialize(minAssignmentReward);
        preferences.edit().putString(MIN_ASSIGNMENT_REWARD, serializedValue).apply();
    }

    private BigDecimal getMoneyPreference(String key) {
        // An absent key is replaced by the string 0.00 before deserializing, so the getters and
        // the streams read it the same way.
        String value = preferences.getString(key, "0.00");
        return BigDecimalTypeConverter.deserialize(value);
    }

    private Observable<BigDecimal> moneyPreferenceUpdates(String key) {
        // Each signal from the adapter is moved to the io scheduler and turned into a fresh read
        // of the key, so the stream carries current values.
        return RxAdapter.createObservable(invalidationTracker, key)
                .observeOn(Schedulers.io())
                .map(o -> this.getMoneyPreference(key));
    }
}
