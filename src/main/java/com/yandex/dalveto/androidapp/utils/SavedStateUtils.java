/*
 * Reads a launch argument from the Intent's extras first, then falls back to a saved-state Bundle,
 * then to a default or null. Each Intent overload calls the Bundle-only overload of the same type,
 * which treats a null Bundle as empty. The list helpers can also copy a Bundle list into a fresh
 * ArrayList, so callers can change it without touching the Bundle's own list.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SavedStateUtils {
    private SavedStateUtils() {
    }

    public static boolean getBooleanArg(Intent intent, Bundle savedInstanceState, String key, boolean defaultValue) {
        // hasExtra picks the source because getBooleanExtra cannot tell a missing key from one set
        // to the default. Once the Intent has the key, the Bundle is never consulted. Example:
        // with no extra, a Bundle value of true and a default of false, the result is true.
        final Boolean bool = intent.hasExtra(key) ? intent.getBooleanExtra(key, defaultValue) : null;
        return bool != null ? bool : getBooleanArg(savedInstanceState, key, defaultValue);
    }

    public static BigDecimal getBigDecimalArg(Intent intent, Bundle savedInstanceState, String key) {
        return getBigDecimalArg(intent, savedInstanceState, key, null);
    }

    public static BigDecimal getBigDecimalArg(Intent intent, Bundle savedInstanceState, String key, BigDecimal defaultValue) {
        // The value is stored as a string. The Intent's string wins over the Bundle's, and new
        // BigDecimal throws NumberFormatException for text such as abc, while 12.50 gives 12.50
        // with scale 2.
        String intArg = intent.getStringExtra(key);

        if (intArg == null) {
            intArg = getStringArg(savedInstanceState, key, null);
        }

        return intArg != null ? new BigDecimal(intArg) : defaultValue;
    }

    public static double getDoubleArg(Intent intent, Bundle savedInstanceState, String key, double defaultValue) {
        // Same hasExtra rule as getBooleanArg; the int and long variants below follow it too.
        final Double bool = intent.hasExtra(key) ? intent.getDoubleExtra(key, defaultValue) : null;
        return bool != null ? bool : getDoubleArg(savedInstanceState, key, defaultValue);
    }

    public static int getIntArg(Intent intent, Bundle savedInstanceState, String key, int defaultValue) {
        final Integer bool = intent.hasExtra(key) ? intent.getIntExtra(key, defaultValue) : null;
        return bool != null ? bool : getIntArg(savedInstanceState, key, defaultValue);
    }

    public static long getLongArg(Intent intent, Bundle savedInstanceState, String key, long defaultValue) {
        final Long bool = intent.hasExtra(key) ? intent.getLongExtra(key, defaultValue) : null;
        return bool != null ? bool : getLongArg(savedInstanceState, key, defaultValue);
    }

    public static long[] getLongArrayArg(Intent intent, Bundle savedInstanceState, String key) {
        // If the Intent has the key, its array is returned even when it is null. Otherwise a null
        // Bundle gives an empty array, while a Bundle without the key gives null.
        return intent.hasExtra(key) ? intent.getLongArrayExtra(key) : getLongArrayArg(savedInstanceState, key);
    }

    public static <T extends Parcelable> T getParcelableArg(
            Intent intent,
            Bundle savedInstanceState,
            String key,
            T defaultValue
    ) {
        //noinspection unchecked
        final T intArg = intent.getParcelableExtra(key);
        // defaultValue is used only when neither the Intent nor the Bundle holds a non-null value.
        final T tempResult = intArg != null ? intArg : getParcelableArg(savedInstanceState, key);
        return (tempResult != null) ? tempResult : defaultValue;
    }

    public static <T extends Parcelable> ArrayList<T> getParcelableListArg(
            @NonNull Intent intent,
            Bundle savedInstanceState,
            @NonNull String key
    ) {
        ArrayList<T> intArg = intent.getParcelableArrayListExtra(key);
        // There is no default here: the result is null when both sources lack the list, and the
        // Intent's list is returned as is.
        return intArg != null ? intArg : getParcelableListArg(savedInstanceState, key);
    }

    /**
     * возвращает копию списка из bundle. если bundle (или ключ) не указаны - создаем новый список
     */
    @NonNull
    public static <T extends Parcelable> List<T> getParcelableListArgOrNew(Bundle savedInstanceState, @NonNull String key) {
        // Unlike getParcelableListArg, this never returns null.
        return newArrayList(getParcelableListArg(savedInstanceState, key));
    }

    public static <T extends Serializable> T getSerializableArg(Intent intent, Bundle savedInstanceState, String key) {
        //noinspection unchecked
        final T intArg = (T) intent.getSerializableExtra(key);
        // The cast is unchecked, so a value of another Serializable type fails with
        // ClassCastException only where the caller assigns it.
        return intArg != null ? intArg : getSerializableArg(savedInstanceState, key);
    }

    public static String getStringArg(Intent intent, Bundle savedInstanceState, String key) {
        return getStringArg(intent, savedInstanceState, key, null);
    }

    public static String getStringArg(Intent intent, Bundle savedInstanceState, String key, String defaultValue) {
        final String intArg = intent.getStringExtra(key);
        // Only a missing or null extra consults the Bundle; any non-null string from the Intent is
        // returned.
        return intArg != null ? intArg : getStringArg(savedInstanceState, key, defaultValue);
    }

    /**
     * возвращает список из bundle (может вернуть null)
     */
    public static ArrayList<String> getStringArrayListArg(Bundle savedInstanceState, @NonNull String key) {
        return savedInstanceState != null ? savedInstanceState.getStringArrayList(key) : null;
    }

    /**
     * возвращает копию списка из bundle. если bundle (или ключ) не указаны - создаем новый список
     */
    @NonNull
    public static ArrayList<String> getStringArrayListArgOrNew(Bundle savedInstanceState, @NonNull String key) {
        return newArrayList(getStringArrayListArg(savedInstanceState, key));
    }

    public static boolean getBooleanArg(Bundle savedInstanceState, String key, boolean defaultValue) {
        // A null Bundle returns defaultValue; otherwise the Bundle's own default applies to a
        // missing key.
        return savedInstanceState != null ? savedInstanceState.getBoolean(key, defaultValue) : defaultValue;
    }

    private static double getDoubleArg(Bundle savedInstanceState, String key, double defaultValue) {
        return savedInstanceState != null ? savedInstanceState.getDouble(key, defaultValue) : defaultValue;
    }

    public static int getIntArg(Bundle savedInstanceState, String key, int defaultValue) {
        return savedInstanceState != null ? savedInstanceState.getInt(key, defaultValue) : defaultValue;
    }

    public static long getLongArg(Bundle savedInstanceState, String key, long defaultValue) {
        return savedInstanceState != null ? savedInstanceState.getLong(key, defaultValue) : defaultValue;
    }

    public static <T extends Parcelable> T getParcelableArg(Bundle savedInstanceState, String key) {
        //noinspection unchecked
        return savedInstanceState != null ? (T) savedInstanceState.getParcelable(key) : null;
    }

    /**
     * возвращает список из bundle (может вернуть null)
     */
    public static <T extends Parcelable> ArrayList<T> getParcelableListArg(Bundle savedInstanceState, @NonNull String key) {
        return savedInstanceState != null ? savedInstanceState.getParcelableArrayList(key) : null;
    }

    public static <T extends Serializable> T getSerializableArg(Bundle savedInstanceState, String key) {
        //noinspection unchecked
        return savedInstanceState != null ? (T) savedInstanceState.getSerializable(key) : null;
    }

    private static long[] getLongArrayArg(Bundle savedInstanceState, String key) {
        return savedInstanceState != null ? savedInstanceState.getLongArray(key) : new long[0];
    }

    public static String getStringArg(Bundle savedInstanceState, String key, String defaultValue) {
        return savedInstanceState != null ? savedInstanceState.getString(key, defaultValue) : defaultValue;
    }

    @NonNull
    private static <T> ArrayList<T> newArrayList(ArrayList<T> source) {
        // Shallow copy: elements are shared, but adding to or removing from the result leaves the
        // source list alone, and null becomes an empty list.
        return source != null ? new ArrayList<T>(source) : new ArrayList<T>();
    }
}
