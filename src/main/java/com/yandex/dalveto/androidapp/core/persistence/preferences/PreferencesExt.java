/*
 * Helpers for SharedPreferences and the Preferences wrapper. The edit overloads open an editor,
 * run the caller's block on it and then call apply, so the block never has to commit. The getOpt
 * readers return null for a key that is absent, so a missing key is not confused with a stored
 * zero, false or empty value.
 */
package com.yandex.dalveto.androidapp.core.persistence.preferences;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesExt {
    public PreferencesExt() {
    }

    public static final void edit(SharedPreferences sharedPreferences, Function1<? super SharedPreferences.Editor, Unit> block) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "$this$edit");
        Intrinsics.checkNotNullParameter(block, "block");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // The block runs before apply, so all of its changes go out in one apply; on
        // SharedPreferences that write is asynchronous, and changes show in memory at once.
        block.invoke(editor);
        editor.apply();
    }

    public static final <E extends Preferences.Editor> void edit(Preferences<E> preferences, Function1<? super E, Unit> block) {
        Intrinsics.checkNotNullParameter(preferences, "$this$edit");
        Intrinsics.checkNotNullParameter(block, "block");
        E editor = preferences.edit();
        block.invoke(editor);
        // As above, apply is called only after the block returns; an exception thrown in the block
        // skips apply and the edits are lost.
        editor.apply();
    }

    public static final Float getOptFloat(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "$this$getOptFloat");
        Intrinsics.checkNotNullParameter(key, "key");
        // contains tells absent from stored: with no key this gives null, and with 0.0F stored it
        // gives 0.0; a key holding another type makes getFloat throw ClassCastException.
        return sharedPreferences.contains(key) ? Float.valueOf(sharedPreferences.getFloat(key, 0.0F)) : null;
    }

    public static final boolean isEmpty(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "$this$isEmpty");
        // True only when the file holds no keys at all, whatever their values.
        return sharedPreferences.getAll().isEmpty();
    }

    public static final Integer getOptInt(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "$this$getOptInt");
        Intrinsics.checkNotNullParameter(key, "key");
        return sharedPreferences.contains(key) ? Integer.valueOf(sharedPreferences.getInt(key, 0)) : null;
    }

    public static final Long getOptLong(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "$this$getOptLong");
        Intrinsics.checkNotNullParameter(key, "key");
        return sharedPreferences.contains(key) ? Long.valueOf(sharedPreferences.getLong(key, 0L)) : null;
    }

    public static final String getOptString(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "$this$getOptString");
        Intrinsics.checkNotNullParameter(key, "key");
        // The contains test comes first, so an absent key gives null without reading.
        return !sharedPreferences.contains(key) ? null : sharedPreferences.getString(key, null);
    }

    public static final Boolean getOptBoolean(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "$this$getOptBoolean");
        Intrinsics.checkNotNullParameter(key, "key");
        return sharedPreferences.contains(key) ? Boolean.valueOf(sharedPreferences.getBoolean(key, false)) : null;
    }
}
