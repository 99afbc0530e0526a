/*
 * Static helpers that turn an Android Cursor into values and collections. collectCount, the
 * collect methods and groupByTo walk the cursor and hand each row to caller-supplied mappers, then
 * close the cursor in a finally block. After that the caller must not read the cursor, and a null
 * cursor yields an empty or zero result. The get methods read one column of the current row by
 * name. getNullable variants return null for SQL NULL, getBigDecimal and getLanguageId throw on
 * NULL, and getString substitutes an empty string.
 */
package com.yandex.dalveto.androidapp.storage.v2;

import android.database.Cursor;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.utils.Function;

import com.yandex.dalveto.androidapp.core.persistence.BigDecimalTypeConverter;
import com.yandex.dalveto.androidapp.localization.data.persistence.LanguageIdConverter;
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId;

import java.util.Objects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CursorUtils {
    private CursorUtils() {
    }

    public static int collectCount(Cursor cursor) {
        // A null cursor counts as 0. Otherwise the count is read and the cursor is closed even if
        // getCount throws.
        if (cursor != null) {
            try {
                return cursor.getCount();
            } finally {
                cursor.close();
            }
        }
        return 0;
    }

    public static <T> T collectOneOrNull(Cursor cursor, Function<Cursor, ?> mapper) {
        if (cursor != null) {
            try {
                // Only the first row is mapped. An empty cursor, a null cursor and a mapper that
                // returns null all give null, so callers cannot tell these cases apart.
                if (cursor.moveToFirst()) {
                    return (T) mapper.apply(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    @NonNull
    public static <T> List<T> collectToList(Cursor cursor, Function<Cursor, ?> mapper) {
        if (cursor != null) {
            // Presizes the list to the row count and delegates to the overload below, which closes
            // the cursor. A null cursor gets the immutable Collections.emptyList() instead of a
            // mutable ArrayList.
            return collectToList(new ArrayList(cursor.getCount()), cursor, mapper);
        }
        return Collections.emptyList();
    }

    public static <K, V> Map<K, V> collectToMap(Cursor cursor, Function<Cursor, ?> keyMapper, Function<Cursor, ?> valueMapper) {
        if (cursor != null) {
            try {
                Map<K, V> hashMap = new HashMap<>();
                // moveToNext starts from the cursor's current position, so a fresh cursor is read
                // from its first row, but one already moved skips the rows before it. The value is
                // mapped before the key, and a repeated key keeps the later row's value.
                while (cursor.moveToNext()) {
                    Object value = valueMapper.apply(cursor);
                    hashMap.put((K) keyMapper.apply(cursor), (V) value);
                }
                return hashMap;
            } finally {
                cursor.close();
            }
        }
        // This empty map is immutable, unlike the HashMap returned for a non-null cursor.
        return Collections.emptyMap();
    }

    public static <V> LongSparseArray<V> collectToSparseById(Cursor cursor, Function<Cursor, ?> idMapper, Function<Cursor, ?> valueMapper, boolean append) {
        if (cursor != null) {
            try {
                LongSparseArray<V> longSparseArray = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    V value = (V) valueMapper.apply(cursor);
                    // The id mapper must return a non-null Long, because a null throws
                    // NullPointerException on unboxing.
                    Long id = (Long) idMapper.apply(cursor);
                    // append is faster when ids arrive in ascending order, as from a query sorted
                    // by id. With either call, a repeated id keeps the last value.
                    if (append) {
                        longSparseArray.append(id.longValue(), value);
                    } else {
                        longSparseArray.put(id.longValue(), value);
                    }
                }
                return longSparseArray;
            } finally {
                cursor.close();
            }
        }
        return new LongSparseArray<>(0);
    }

    public static BigDecimal getBigDecimal(Cursor cursor, String column) {
        BigDecimal nullableBigDecimal = getNullableBigDecimal(cursor, column);
        if (nullableBigDecimal != null) {
            return nullableBigDecimal;
        }
        // Turns SQL NULL into an exception whose message names the column.
        throw new NullPointerException(String.format("Expected non null column value for column %s, but was null", column));
    }

    public static boolean getBoolean(Cursor cursor, String column) {
        // Only a stored 1 reads as true, so 0, 2 and -1 all read as false.
        return getInt(cursor, column) == 1;
    }

    public static double getDouble(Cursor cursor, String column) {
        Objects.requireNonNull(cursor);
        // getValue does no NULL check, so a NULL column yields whatever the Cursor returns for it.
        // Use getNullableDouble to tell NULL apart.
        return ((Double) getValue(cursor, column, columnIndex -> cursor.getDouble((Integer) columnIndex))).doubleValue();
    }

    public static int getInt(Cursor cursor, String column) {
        Objects.requireNonNull(cursor);
        return ((Integer) getValue(cursor, column, columnIndex -> cursor.getInt((Integer) columnIndex))).intValue();
    }

    public static LanguageId getLanguageId(Cursor cursor, String column) {
        LanguageId nullableLanguageId = getNullableLanguageId(cursor, column);
        if (nullableLanguageId != null) {
            return nullableLanguageId;
        }
        throw new NullPointerException(String.format("Expected non null column value for column %s, but was null", column));
    }

    public static long getLong(Cursor cursor, String column) {
        Objects.requireNonNull(cursor);
        return ((Long) getValue(cursor, column, columnIndex -> cursor.getLong((Integer) columnIndex))).longValue();
    }

    public static BigDecimal getNullableBigDecimal(Cursor cursor, String column) {
        String nullableString = getNullableString(cursor, column);
        if (nullableString != null) {
            // The column is read as a string and parsed by BigDecimalTypeConverter, so a NULL
            // stays null and never reaches the converter.
            return BigDecimalTypeConverter.deserialize(nullableString);
        }
        return null;
    }

    public static Double getNullableDouble(Cursor cursor, String column) {
        Objects.requireNonNull(cursor);
        return (Double) getNullableValue(cursor, column, columnIndex -> cursor.getDouble((Integer) columnIndex));
    }

    public static Integer getNullableInteger(Cursor cursor, String column) {
        Objects.requireNonNull(cursor);
        return (Integer) getNullableValue(cursor, column, columnIndex -> cursor.getInt((Integer) columnIndex));
    }

    public static LanguageId getNullableLanguageId(Cursor cursor, String column) {
        String nullableString = getNullableString(cursor, column);
        if (nullableString != null) {
            return LanguageIdConverter.deserialize(nullableString);
        }
        return null;
    }

    public static Long getNullableLong(Cursor cursor, String column) {
        Objects.requireNonNull(cursor);
        return (Long) getNullableValue(cursor, column, columnIndex -> cursor.getLong((Integer) columnIndex));
    }

    public static String getNullableString(Cursor cursor, String column) {
        Objects.requireNonNull(cursor);
        return (String) getNullableValue(cursor, column, columnIndex -> cursor.getString((Integer) columnIndex));
    }

    public static <T> T getNullableValue(Cursor cursor, String column, Function mapper) {
        // The mapper runs only for non-NULL values, and it receives the column index boxed as an
        // Integer.
        int columnIndex = cursor.getColumnIndex(column);
        if (cursor.isNull(columnIndex)) {
            return null;
        }
        return (T) mapper.apply(Integer.valueOf(columnIndex));
    }

    public static String getString(Cursor cursor, String column) {
        String nullableString = getNullableString(cursor, column);
        // SQL NULL is returned as an empty string, so use getNullableString where NULL must be
        // distinguished.
        return nullableString == null ? "" : nullableString;
    }

    public static <T> T getValue(Cursor cursor, String column, Function mapper) {
        // Unlike getNullableValue, this calls the mapper even for NULL columns.
        return (T) mapper.apply(Integer.valueOf(cursor.getColumnIndex(column)));
    }

    public static <K, V> Map<K, List<V>> groupBy(Cursor cursor, Function<Cursor, ?> keyMapper, Function<Cursor, ?> valueMapper) {
        if (cursor != null) {
            // A fresh HashMap is filled here, while a null cursor gives an immutable empty map.
            return groupByTo(new HashMap<>(), cursor, keyMapper, valueMapper);
        }
        return Collections.emptyMap();
    }

    public static <K, V> Map<K, List<V>> groupByTo(Map<K, List<V>> map, Cursor cursor, Function<Cursor, ?> keyMapper, Function<Cursor, ?> valueMapper) {
        if (cursor != null) {
            try {
                // The key is mapped before the value. Rows sharing a key are appended to one list
                // in cursor order, and lists already in the passed map are extended rather than
                // replaced.
                while (cursor.moveToNext()) {
                    ((List) map.computeIfAbsent((K) keyMapper.apply(cursor), key -> new ArrayList<>())).add(valueMapper.apply(cursor));
                }
            } finally {
                cursor.close();
            }
        }
        // The passed map itself is returned, so a null cursor leaves it untouched.
        return map;
    }

    public static boolean hasValue(Cursor cursor, String column) {
        // True when the column is not SQL NULL. The value itself is not read.
        return !cursor.isNull(cursor.getColumnIndex(column));
    }

    @NonNull
    public static <T> List<T> collectToList(List<T> list, Cursor cursor, Function<Cursor, ?> mapper) {
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    list.add((T) mapper.apply(cursor));
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }
}
