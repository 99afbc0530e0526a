/*
 * Reads and writes the referral highlight experiment state in the experiment preferences and
 * publishes it as a stream. get() rebuilds the full ExperimentsState each time the tracker adapter
 * emits for one of the listed keys, while the two synchronous methods read or write the single
 * stored string directly.
 */
package com.yandex.dalveto.androidapp.resources.experiments.data;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter;
import com.yandex.dalveto.androidapp.core.persistence.preferences.PreferencesExt;
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.ExperimentsState;
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.ReferralHighlightState;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsStateRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ExperimentsStateRepositoryImpl implements ExperimentsStateRepository {
    private final ExperimentsStatePreferences prefs;

    public ExperimentsStateRepositoryImpl(ExperimentsStatePreferences prefs) {
        this.prefs = prefs;
    }

    private final ExperimentsState getInternal() {
        return new ExperimentsState(getOptReferralExperimentState());
    }

    /**
     * Scans the enum in declaration order and returns the constant whose persisted value equals
     * the stored string; for example a stored "highlight" yields HIGHLIGHT. A missing key or an
     * unknown string matches nothing and gives null, and Intrinsics.areEqual keeps a null stored
     * value from throwing.
     */
    private final ReferralHighlightState getOptReferralExperimentState() {
        ReferralHighlightState[] array = ReferralHighlightState.values();
        int i = 0;
        int length = array.length;
        while (i < length) {
            ReferralHighlightState it = array[i];
            if (Intrinsics.areEqual(PreferencesExt.getOptString(this.prefs, "referral_highlight_state"), it.getPersistValue())) {
                return it;
            }
            i++;
        }
        return null;
    }

    public Observable<ExperimentsState> get() {
        DataSourceInvalidationTracker invalidationTracker = this.prefs.getInvalidationTracker();
        // Arrays.copyOf hands the adapter its own copy of the key list as the varargs argument.
        String[] values = ExperimentsStatePreferences.Key.values();
        // Each invalidation of a watched key rebuilds the whole state from preferences on
        // Schedulers.io(). The emitted item itself is ignored.
        final Observable map = RxAdapter.createObservable(invalidationTracker, Arrays.copyOf(values, values.length)).observeOn(Schedulers.io()).map(new Function<Object, ExperimentsState>() {
            @Override
            public final ExperimentsState apply(final Object it) {
                return ExperimentsStateRepositoryImpl.this.getInternal();
            }
        });

        return (Observable<ExperimentsState>)map;
    }

    /**
     * Falls back to the caller's default only when no recognised value is stored.
     */
    public ReferralHighlightState getReferralExperimentState(ReferralHighlightState defaultValue) {
        final ReferralHighlightState optReferralExperimentState = this.getOptReferralExperimentState();
        if (optReferralExperimentState != null) {
            defaultValue = optReferralExperimentState;
        }
        return defaultValue;
    }

    /**
     * The state must be non-null since its persisted value is read; apply() updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    public void setReferralHighlightState(final ReferralHighlightState referralHighlightState) {
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("referral_highlight_state", referralHighlightState.getPersistValue());
        edit.apply();
    }
}
