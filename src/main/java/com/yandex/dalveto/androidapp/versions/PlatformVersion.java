/*
 * Holds a minimum and a maximum version string plus optional custom JSON parameters, read from
 * JSON by fromJson, and offers a static dotted-version comparison. compareVersions splits each
 * version on dots, drops Y and DEV parts, pads the shorter list with zeros and compares part by
 * part as integers.
 */
package com.yandex.dalveto.androidapp.versions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformVersion {

    @Nullable
    private final JSONObject customParams;

    @NonNull
    private final String minVersion;

    @NonNull
    private final String maxVersion;

    public PlatformVersion(@NonNull String minVersion,
                    @NonNull String maxVersion,
                    @Nullable JSONObject customParams) {
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.customParams = customParams;
    }

    private static int compareParts(String s1, String s2) throws IncorrectVersionFormatException {
        try {
            // Equal strings match before the digit check, so two identical non-numeric parts
            // compare as 0 instead of throwing.
            if (s1.equals(s2)) {
                return 0;
            }

            if (!isDigitsOnly(s1) || !isDigitsOnly(s2)) {
                throw new IncorrectVersionFormatException("Version part is not digits only: " + s1 + " vs " + s2);
            }

            // A digits-only part can still fail here: an empty part from a doubled or trailing
            // dot, or a value above Integer.MAX_VALUE, throws NumberFormatException, which is
            // wrapped below.
            Integer int1 = Integer.valueOf(s1);
            Integer int2 = Integer.valueOf(s2);
            return int1.compareTo(int2);

        } catch (NumberFormatException e) {
            throw new IncorrectVersionFormatException(e);
        }
    }

    public static int compareVersions(String version1, String version2) throws IncorrectVersionFormatException {
        Pattern pattern = Pattern.compile("\\.");
        String[] arr1 = skipPrefixes(split(version1, pattern), "0");
        String[] arr2 = skipPrefixes(split(version2, pattern), "0");
        // Missing parts count as 0, so "1.2" equals "1.2.0"; "1.2.DEV" becomes [1, 2] and also
        // equals "1.2.0"; "1.10" is greater than "1.9" because 10 > 9.
        for (int i = 0, max = Math.max(arr1.length, arr2.length); i < max; ++i) {
            int cmp = compareParts(getValueAt(arr1,i,"0"), getValueAt(arr2, i, "0"));
            if (cmp != 0) return cmp;
        }

        return 0;
    }

    public static PlatformVersion fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        return new PlatformVersion(
                jsonObject.optString("minVersion"),
                jsonObject.optString("maxVersion"),
                jsonObject.optJSONObject("customParams"));
    }

    private static String getValueAt(String[] arr, int index, String def) {
        return index < arr.length ? arr[index] : def;
    }

    public static boolean isDigitsOnly(CharSequence str) {
        final int len = str.length();
        // Walks by code point so supplementary characters are checked whole; an empty string has
        // no characters and yields true.
        for (int cp, i = 0; i < len; i += Character.charCount(cp)) {
            cp = Character.codePointAt(str, i);
            if (!Character.isDigit(cp)) {
                return false;
            }
        }
        return true;
    }

    private static String[] skipPrefixes(String[] arr, String def) {
        List<String> result = new ArrayList<>(arr.length);
        for (String elem : arr) {
            if (!IGNORED_VERSION_PARTS.contains(elem)) {
                result.add(elem);
            }
        }

        // A version made only of ignored parts, or an empty version string, becomes the single
        // part "0".
        if (result.isEmpty()) {
            return new String[] {def};
        }

        return result.toArray(new String[result.size()]);
    }

    private static String[] split(String string, Pattern pattern) {

        if (string.isEmpty()) {
            return EMPTY_STRING_ARRAY;
        }

        // A limit of -1 keeps trailing empty strings, so "1." splits into "1" and an empty part.
        return pattern.split(string, -1);

    }

    private static final Set<String> IGNORED_VERSION_PARTS = new HashSet<>(Arrays.asList("Y", "DEV"));

    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    public PlatformVersion copy(JSONObject jsonObject) {
        // Keeps the same version bounds and stores the given object as the new custom parameters.
        return new PlatformVersion(minVersion, maxVersion, jsonObject);
    }

    @Nullable
    public JSONObject getCustomParams() {
        return customParams;
    }

    @NonNull
    public String getMaxVersion() {
        return maxVersion;
    }

    @NonNull
    public String getMinVersion() {
        return minVersion;
    }
}
