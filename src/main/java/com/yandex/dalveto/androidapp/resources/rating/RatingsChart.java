/*
 * Rating chart model: a chart type plus a list of dated values parsed from a JSON array.
 * fromJson(String) parses the text and passes the array to fromJson(JSONArray), which turns each
 * element into a DateValue and drops any element whose date does not parse. Type maps each chart
 * kind to a string resource for display.
 */
package com.yandex.dalveto.androidapp.resources.rating;

import android.annotation.SuppressLint;
import android.content.Context;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RatingsChart {
    private static final String TAG = RatingsChart.class.getSimpleName();
    private final Type type;
    private final List<DateValue> entries;

    public RatingsChart(Type type, List<DateValue> entries) {
        this.type = type;
        this.entries = entries;
    }

    public static RatingsChart fromJson(Type type, String json) {
        try {
            return fromJson(type, new JSONArray(json));
        } catch (Throwable t) {
            // A JSONException from parsing is a checked exception. rethrow throws it unchanged
            // without a declaration, and the throw form lets the method end without a return.
            throw rethrow(t);
        }
    }

    public static RatingsChart fromJson(Type type, JSONArray json) {
        List<DateValue> entries = new ArrayList<>(json.length());
        // Example: for three elements where one date fails to parse, the chart has size 2, and the
        // remaining entries keep their input order.
        for (int i = 0; i < json.length(); ++i) {
            DateValue dateValue = DateValue.fromJson(json.optJSONObject(i));
            if (dateValue != null) {
                entries.add(dateValue);
            }
        }
        return new RatingsChart(type, entries);
    }

    public List<DateValue> getEntries() {
        // Returns a read-only view over the stored list, so callers cannot add or remove entries
        // through it.
        return Collections.unmodifiableList(entries);
    }

    public Type getType() {
        return type;
    }

    public int size() {
        return entries.size();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public enum Type {
        ABSOLUTE(R.string.rating_chart_type_absolute),
        RELATIVE(R.string.rating_chart_type_relative);

        private final int mResId;

        Type(int resId) {
            this.mResId = resId;
        }

        /**
         * Names follow declaration order, so index 0 is ABSOLUTE and index 1 is RELATIVE, matching
         * each constant's ordinal.
         */
        public static List<String> getLocalizedNames(Context context) {
            List<String> namesLocalized = new ArrayList<>();
            for (Type type: values()) {
                namesLocalized.add(context.getString(type.getResId()));
            }

            return namesLocalized;
        }

        public int getResId() {
            return mResId;
        }
    }

    public static class DateValue {
        private static final String FIELD_DATE = "date";
        private static final String FIELD_VALUE = "value";
        private final long ts;
        private final double value;

        public DateValue(long ts, double value) {
            this.ts = ts;
            this.value = value;
        }

        @SuppressLint("SimpleDateFormat")
        public static DateValue fromJson(JSONObject json) {
            final Date date = DateFormatter.parseOrNull(json.optString(FIELD_DATE));
            if (date == null) {
                return null;
            }
            // optDouble gives NaN when the value is absent or not numeric, so an element with a
            // valid date and a missing value still yields an entry.
            return new DateValue(date.getTime(), json.optDouble(FIELD_VALUE));
        }

        public long getTs() {
            return ts;
        }

        public double getValue() {
            return value;
        }
    }
}
