/*
 * Wraps a given SharedPreferences and forwards every read, edit and listener call to it unchanged,
 * adding only an invalidation tracker built from that same delegate. Because edit() returns the
 * delegate's own editor, writes made through this wrapper land in the same store the tracker was
 * created over.
 */
package com.yandex.dalveto.androidapp.resources.experiments.data;

import android.annotation.Nullable;
import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.core.persistence.preferences.PrefsDataSourceInvalidationTracker;

import java.util.Map;
import java.util.Set;

public final class ExperimentsStatePreferencesImpl implements ExperimentsStatePreferences, SharedPreferences {

    /**
     * The tracker is created once here and shared by all callers of getInvalidationTracker.
     */
    public ExperimentsStatePreferencesImpl(SharedPreferences delegate) {
        mDelegate = delegate;
        invalidationTracker = new PrefsDataSourceInvalidationTracker(delegate);
    }

    private final SharedPreferences mDelegate;


    private final PrefsDataSourceInvalidationTracker invalidationTracker;

    /**
     * Narrows the interface's return type to the concrete tracker class.
     */
    public PrefsDataSourceInvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    public boolean contains(String key) {
        return mDelegate.contains(key);
    }

    /**
     * The editor is not wrapped, so commits and applies go straight to the delegate.
     */
    public Editor edit() {
        return mDelegate.edit();
    }

    public Map<String, ?> getAll() {
        return mDelegate.getAll();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mDelegate.getBoolean(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return mDelegate.getFloat(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mDelegate.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return mDelegate.getLong(key, defValue);
    }

    @Nullable
    public String getString(String key, @Nullable String defValue) {
        return mDelegate.getString(key, defValue);
    }

    @Nullable
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return mDelegate.getStringSet(key, defValues);
    }

    /**
     * Listeners are registered on the delegate, so they receive the delegate as the changed
     * SharedPreferences argument.
     */
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mDelegate.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mDelegate.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
