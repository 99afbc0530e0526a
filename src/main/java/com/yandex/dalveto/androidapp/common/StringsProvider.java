package com.yandex.dalveto.androidapp.common;

/**
 * Provides strings by resource id
 */
public interface StringsProvider {
    /**
     * Returns the string for an Android string resource id.
     */
    String getString(int resourceId);
}
