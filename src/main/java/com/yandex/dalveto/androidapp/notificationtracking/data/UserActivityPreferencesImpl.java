/*
 * Wraps a SharedPreferences instance so it can be supplied wherever a UserActivityPreferences is
 * needed. Every method forwards unchanged to the delegate, so reads, edits and listeners all act
 * on the delegate's stored data.
 */
package com.yandex.dalveto.androidapp.notificationtracking.data;

import android.annotation.Nullable;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class UserActivityPreferencesImpl implements UserActivityPreferences {

    /**
     * The wrapped store; edit() returns its editor directly, so changes made through that editor
     * land in this store.
     */
    private final SharedPreferences delegate;

    public UserActivityPreferencesImpl(final SharedPreferences delegate) {
        this.delegate = delegate;
    }

    @Override
    public Editor edit() {
        return delegate.edit();
    }

    @Override
    public Map<String, ?> getAll() {
        return delegate.getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return delegate.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return delegate.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return delegate.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return delegate.getLong(key, defValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        // Returns defValue when the key is absent, so a null default gives null.
        return delegate.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return delegate.getStringSet(key, defValues);
    }

    @Override
    public boolean contains(String key) {
        // UserActivityRepositoryImpl.getLast uses this on the timestamp key to decide whether any
        // snapshot was saved.
        return delegate.contains(key);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // The listener is registered on the delegate, so it fires for changes made through either
        // object.
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
