/*
 * Static helpers that build, convert and transform collections. The varargs factories copy their
 * arguments into new mutable lists, sets and maps, and the map factories pass their entries
 * through addToMap. filter and map both walk the source with forEach and an anonymous Consumer,
 * then collect the results into a fresh ArrayList. Other helpers convert between long arrays and
 * boxed collections, turn a JSONArray into a list, and compare, truncate or merge lists.
 */
package com.yandex.dalveto.androidapp.utils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Puts the entries into the given map in argument order and returns that same map. An entry
     * whose key is already present replaces the earlier value. With no entries the map comes back
     * unchanged.
     */
    @SafeVarargs
    public static <K, V> Map<K, V> addToMap(Map<K, V> map, Map.Entry<K, V>... entries) {

        for (Map.Entry<K, V> itEntry : entries) {
            map.put(itEntry.getKey(), itEntry.getValue());
        }
        return map;
    }

    /**
     * Lets callers iterate without a null check. The substitute from Collections.emptySet() is
     * immutable, so adding to the result throws when the input was null.
     */
    @NonNull
    public static <T> Set<T> emptyIfNull(Set<T> ts) {
        return ts != null ? ts : Collections.<T>emptySet();
    }

    /**
     * Produces a mutable entry for addToMap and the newHashMap and newEnumMap factories; its value
     * can be replaced later through setValue.
     */
    public static <K, V> Map.Entry<K, V> entry(K key, V value) {
        return new MapEntry<>(key, value);
    }

    /**
     * EnumMap keeps its keys in enum declaration order and rejects null keys with
     * NullPointerException. In the multi-key overloads a repeated key keeps the last value, so
     * enumMapOf(C, A, 1, A, 2) holds only A=2.
     */
    public static <E extends Enum<E>, V> EnumMap<E, V> enumMapOf(Class<E> keyClazz, E key, V value) {
        EnumMap<E, V> map = new EnumMap<>(keyClazz);
        map.put(key, value);
        return map;
    }

    public static <E extends Enum<E>, V> EnumMap<E, V> enumMapOf(Class<E> keyClazz, E key1, V value1, E key2, V value2) {
        EnumMap<E, V> map = new EnumMap<>(keyClazz);
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static <E extends Enum<E>, V> EnumMap<E, V> enumMapOf(Class<E> keyClazz, E key1, V value1, E key2, V value2, E key3, V value3) {
        EnumMap<E, V> map = new EnumMap<>(keyClazz);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        return map;
    }

    public static <E extends Enum<E>, V> EnumMap<E, V> enumMapOf(Class<E> keyClazz, E key1, V value1, E key2, V value2, E key3, V value3, E key4, V value4) {
        EnumMap<E, V> map = new EnumMap<>(keyClazz);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
        return map;
    }

    public static <E extends Enum<E>, V> EnumMap<E, V> enumMapOf(Class<E> keyClazz, E key1, V value1, E key2, V value2, E key3, V value3, E key4, V value4, E key5, V value5) {
        EnumMap<E, V> map = new EnumMap<>(keyClazz);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
        map.put(key5, value5);
        return map;
    }

    /**
     * Duplicates and order are ignored: [a, a, b] and [b, a] both become {a, b}, have equal sizes,
     * and compare true. Equal sizes plus containsAll means the two sets hold the same elements.
     */
    public static <T extends Comparable<T>> boolean equalsAsSets(Collection<T> topics1, Collection<T> topics2) {
        Set<T> set1 = new HashSet<>(topics1);
        Set<T> set2 = new HashSet<>(topics2);
        if (set1.size() != set2.size()) {
            return false;
        }

        return set1.containsAll(set2);
    }

    /**
     * Returns a new list with the matching items in source iteration order; the source is not
     * modified.
     */
    public static <T> List<T> filter(Iterable<T> source, final Predicate<T> predicate) {
        final List<T> destination = new ArrayList<>();

        forEach(source, new Consumer<T>() {
            @Override
            public void consume(T item) {
                if (predicate.test(item)) {
                    destination.add(item);
                }
            }
        });

        return destination;
    }

    /**
     * The result always has array.length() elements. optJSONObject yields null for an entry that
     * is not a JSON object, so that position holds null rather than being skipped.
     */
    public static List<JSONObject> flatten(JSONArray array) {
        List<JSONObject> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            result.add(object);
        }
        return result;
    }

    public static <T> void forEach(Iterable<T> objects, Consumer<T> consumer) {
        for (T t : objects) {
            consumer.consume(t);
        }
    }

    public static List<Long> listOf(long[] values) {
        List<Long> result = new ArrayList<>();
        for (long value : values) {
            result.add(value);
        }
        return result;
    }

    /**
     * Applies mapper once per item in iteration order, so the result lines up index by index with
     * the source.
     */
    public static <F, T> List<T> map(Iterable<F> source, final Function<F, T> mapper) {
        final List<T> destination = new ArrayList<>();

        forEach(source, new Consumer<F>() {
            @Override
            public void consume(F item) {
                destination.add(mapper.apply(item));
            }
        });

        return destination;
    }

    /**
     * Copying the Arrays.asList view gives a resizable list, so add and remove work on the result.
     */
    @SafeVarargs
    public static <T> List<T> newArrayList(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    @SafeVarargs
    public static <K extends Enum<K>, V> Map<K, V> newEnumMap(Class<K> keyClazz, Map.Entry<K, V>... entries) {
        return addToMap(new EnumMap<K, V>(keyClazz), entries);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> newHashMap(Map.Entry<K, V>... entries) {
        return addToMap(new HashMap<K, V>(), entries);
    }

    @SafeVarargs
    public static <T> HashSet<T> newHashSet(T... ts) {
        return new HashSet<>(Arrays.asList(ts));
    }

    /**
     * Duplicates are dropped while first-seen order is kept, so (b, a, b) iterates as b, a.
     */
    @SafeVarargs
    public static <T> LinkedHashSet<T> newLinkedHashSet(T... ts) {
        return new LinkedHashSet<>(Arrays.asList(ts));
    }

    public static <T> List<T> newLinkedList(T... elements) {
        return new LinkedList<>(Arrays.asList(elements));
    }

    public static Set<Long> setOf(long[] values) {
        Set<Long> result = new HashSet<>();
        for (long value : values) {
            result.add(value);
        }
        return result;
    }

    /**
     * Returns a view, not a copy, so writes through it reach elements. An amount past the size is
     * clamped: take([x, y], 5) gives [x, y]. A negative amount makes subList throw.
     */
    public static <T> List<T> take(List<T> elements, int amount) {
        int endIndex = Math.min(amount, elements.size());
        return elements.subList(0, endIndex);
    }

    /**
     * A null source gives null instead of throwing. The creator is asked for an array of exactly
     * source.size(), so Collection.toArray fills that array rather than allocating another.
     */
    public static <T, E> T[] toArray(final Collection<E> source, Function<Integer, T[]> creator) {
        if (source == null) {
            return null;
        }
        return source.toArray(creator.apply(source.size()));
    }

    /**
     * Advances the iterator in step with the index, so the array follows the collection's
     * iteration order. A null element throws NullPointerException when unboxed.
     */
    public static long[] toLongArray(Collection<Long> x) {
        final long[] result = new long[x.size()];
        int i = 0;
        final Iterator<Long> iterator = x.iterator();
        for (i = 0; i < x.size(); i++) {
            result[i] = iterator.next();
        }
        return result;
    }

    public static String[] toArray(final Collection<String> source) {
        return toArray(source, new Function<Integer, String[]>() {
            @Override
            public String[] apply(Integer size) {
                return new String[size];
            }
        });
    }

    public static <E extends Enum<E>, V> EnumMap<E, V> enumMapOf(Class<E> keyClazz, E key1, V value1, E key2, V value2, E key3, V value3, E key4, V value4, E key5, V value5, E key6, V value6) {
        EnumMap<E, V> map = new EnumMap<>(keyClazz);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
        map.put(key5, value5);
        map.put(key6, value6);
        return map;
    }

    public static <T> List<T> flatten(List<List<T>> input) {
        List<T> result = new ArrayList<>();
        for (List<T> list : input) {
            result.addAll(list);
        }
        return result;
    }

    /**
     * Standalone Map.Entry used by entry(). The key is fixed at construction, while the value can
     * be replaced.
     */
    public static final class MapEntry<K, V> implements Map.Entry<K, V> {

        private final K key;

        private V value;

        public MapEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }


        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            final V oldValue = this.value;
            this.value = value;
            return oldValue;
        }
    }

}
