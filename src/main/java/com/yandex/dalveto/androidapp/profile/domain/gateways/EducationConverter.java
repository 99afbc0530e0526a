/*
 * convert turns a level into its string code, and convertOrNull parses a code regardless of letter
 * case. convertOrThrow builds on convertOrNull for callers that must reject unknown codes. Both
 * directions read the same three private constants, so editing one constant changes both the
 * output and the accepted input.
 */
package com.yandex.dalveto.androidapp.profile.domain.gateways;

import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.profile.domain.entities.Education;

import kotlin.NoWhenBranchMatchedException;

/**
 * Maps education levels to and from their backend string values.
 */
public final class EducationConverter {

    private static final String HIGHER_STR = "HIGH";
    private static final String VOCATIONAL_SECONDARY_STR = "MIDDLE";
    private static final String SECONDAY_STR = "BASIC";
    public static final EducationConverter INSTANCE = new EducationConverter();

    private EducationConverter() {
    }

    @NonNull
    public static String convert(@NonNull Education education) {
        switch (education) {
            case SECONDARY:
                return SECONDAY_STR;
            case VOCATIONAL_SECONDARY:
                return VOCATIONAL_SECONDARY_STR;
            case HIGHER:
                return HIGHER_STR;
        }

        // Reached only if Education gains a constant that has no case above, because all three
        // current values return.
        throw new NoWhenBranchMatchedException();
    }

    @Nullable
    public static Education convertOrNull(@NonNull String value) {
        // Upper-casing with Locale.ROOT makes matching case-insensitive regardless of the device
        // locale, so "middle" yields VOCATIONAL_SECONDARY. Any text that matches none of the
        // constants yields null.
        switch (value.toUpperCase(Locale.ROOT)) {
            case SECONDAY_STR:
                return Education.SECONDARY;
            case VOCATIONAL_SECONDARY_STR:
                return Education.VOCATIONAL_SECONDARY;
            case HIGHER_STR:
                return Education.HIGHER;
            default:
                return null;
        }
    }

    @NonNull
    public static Education convertOrThrow(@NonNull String value) {
        Education education = convertOrNull(value);
        if (education != null) {
            return education;
        }

        throw new IllegalArgumentException("Unsupported education type: " + value);
    }
}
