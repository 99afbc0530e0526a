/*
 * Holds the show and hide flags for several in-app tips and a name confirmation prompt. Plain
 * getters read booleans once. Three methods return RxJava Observables, each wrapping a
 * SharedPreferences change listener that emits a placeholder tick for one key, maps every tick to
 * a fresh read and drops repeats. The geo notification tip is stored as a string through TipState,
 * which gives it three states, with the key removed for NONE.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

import java.util.Objects;

import io.reactivex.Observable;

public class WhatsNewPrefs {

    private static final String KEY_SHOW_NAME_CONFIRMATION = "show-name-confirmation";
    @Deprecated
    private static final String KEY_SHOW_BOOKMARK_TIP = "show-bookmark-tip";

    private static final String KEY_SHOW_MONEY_TIP = "show-money-tip";
    private static final String KEY_SHOW_MOBILE_MONEY_TIP = "show-mobile-money-tip";
    private static final String KEY_SHOW_NEW_MAP_SUPPLIERS_TIP = "key-show-new-map-suppliers-tip";
    private static final String KEY_SHOW_NOTIFICATION_SETTINGS_TIP = "show-notification-settings-tip";
    private static final String KEY_SHOW_GEO_NOTIFICATION_TIP = "show-geonotification-tip";

    private final SharedPreferences preferences;

    public WhatsNewPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    /**
     * An absent key reads as null and maps to NONE, so a subscriber before any write first
     * receives NONE.
     */
    public Observable<TipState> geoNotificationTipStateUpdates() {
        // Emits once on subscription and again whenever the key changes
        return Observable.<Long>create(emitter -> {
            // The listener is called for writes to every key in this file, and the key check keeps
            // unrelated writes from triggering reads.
            SharedPreferences.OnSharedPreferenceChangeListener listener = (sharedPreferences, key) -> {
                if (KEY_SHOW_GEO_NOTIFICATION_TIP.equals(key)) {
                    emitter.onNext(0L);
                }
            };
            // If the subscriber has already disposed, nothing is emitted and no listener is
            // registered, so none is left behind.
            if (!emitter.isDisposed()) {
                emitter.onNext(0L);
                preferences.registerOnSharedPreferenceChangeListener(listener);
                // Unregistering on disposal stops the preferences from calling into a finished
                // emitter.
                emitter.setCancellable(() -> {
                    preferences.unregisterOnSharedPreferenceChangeListener(listener);
                });
            }
        }).map(units -> TipState.fromString(preferences.getString(KEY_SHOW_GEO_NOTIFICATION_TIP, null))).distinctUntilChanged();
    }

    public boolean shouldShowMoneyTip() {
        return preferences.getBoolean(KEY_SHOW_MONEY_TIP, false);
    }

    public boolean shouldShowMobileMoneyTip() {
        return preferences.getBoolean(KEY_SHOW_MOBILE_MONEY_TIP, false);
    }

    public boolean shouldShowNameConfirmation() {
        return preferences.getBoolean(KEY_SHOW_NAME_CONFIRMATION, true);
    }

    /**
     * Same structure as the geo tip stream, but for a boolean that defaults to false; emits the
     * current value at once, then each distinct change.
     */
    public Observable<Boolean> shouldShowNotificationSettingsTip() {
        return Observable.<Long>create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (sharedPreferences, key) -> {
                if (KEY_SHOW_NOTIFICATION_SETTINGS_TIP.equals(key)) {
                    emitter.onNext(0L);
                }
            };
            if (!emitter.isDisposed()) {
                emitter.onNext(0L);
                preferences.registerOnSharedPreferenceChangeListener(listener);
                emitter.setCancellable(() -> {
                    preferences.unregisterOnSharedPreferenceChangeListener(listener);
                });
            }
        }).map(units -> preferences.getBoolean(KEY_SHOW_NOTIFICATION_SETTINGS_TIP, false)).distinctUntilChanged();
    }

    /**
     * Same pattern as shouldShowNotificationSettingsTip, but true until the tip is turned off.
     */
    public Observable<Boolean> shouldShowNewMapSupplierUpdates() {
        return Observable.<Long>create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (sharedPreferences, key) -> {
                if (KEY_SHOW_NEW_MAP_SUPPLIERS_TIP.equals(key)) {
                    emitter.onNext(0L);
                }
            };
            if (!emitter.isDisposed()) {
                emitter.onNext(0L);
                preferences.registerOnSharedPreferenceChangeListener(listener);
                emitter.setCancellable(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener));
            }
        }).map(units -> preferences.getBoolean(KEY_SHOW_NEW_MAP_SUPPLIERS_TIP, true)).distinctUntilChanged();
    }

    public static class Editor extends AbstractPreferencesEditor {

        private Editor(SharedPreferences.Editor editor) {
            super(editor);
        }

        /**
         * Removing the key for NONE instead of storing a string lets fromString read null back as
         * NONE, so all three states round-trip.
         */
        public Editor putShowGeoNotificationTip(TipState shown) {
            if (TipState.getSerializedValue(shown) != null) {
                editor.putString(KEY_SHOW_GEO_NOTIFICATION_TIP, TipState.getSerializedValue(shown));
            } else {
                editor.remove(KEY_SHOW_GEO_NOTIFICATION_TIP);
            }
            return this;
        }

        public Editor putShowMoneyTip(boolean show) {
            editor.putBoolean(KEY_SHOW_MONEY_TIP, show);
            return this;
        }

        public Editor putShowNameConfirmation(boolean show) {
            editor.putBoolean(KEY_SHOW_NAME_CONFIRMATION, show);
            return this;
        }

        public Editor putShowNotificationSettingsTip(boolean isShown) {
            editor.putBoolean(KEY_SHOW_NOTIFICATION_SETTINGS_TIP, isShown);
            return this;
        }

        public Editor putShowNewMapSuppliresTip(boolean show) {
            editor.putBoolean(KEY_SHOW_NEW_MAP_SUPPLIERS_TIP, show);
            return this;
        }

        /**
         * This editor offers no way to write this key; after removal, shouldShowMobileMoneyTip
         * returns false.
         */
        public Editor removeShowMobileMoneyTip() {
            editor.remove(KEY_SHOW_MOBILE_MONEY_TIP);
            return this;
        }
    }

    /**
     * Maps each tip state to its stored string; NONE has no string and stands for an absent key.
     */
    public enum TipState {
        SHOW_NOW("should_show"),
        HIDE("dont_shown"),
        NONE(null);

        private final String serializedValue;

        TipState(String serializedValue) {
            this.serializedValue = serializedValue;
        }

        static String getSerializedValue(TipState tipState) {
            return tipState.serializedValue;
        }

        /**
         * Objects.equals lets a null input match NONE, and a string matching no constant also
         * falls back to NONE instead of failing.
         */
        static TipState fromString(String value) {
            for (TipState tipState : TipState.values()) {
                if (Objects.equals(tipState.serializedValue, value)) {
                    return tipState;
                }
            }
            return NONE;
        }
    }
}
