/*
 * Holds one value or none, with null standing for none. The factories share one empty instance, so
 * map, flatMap and filter on an empty optional return that instance. equals, hashCode and toString
 * work only from the held value.
 */
package com.yandex.dalveto.androidapp.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.NoSuchElementException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * A value that may be absent, for streams that cannot carry null. Two optionals are equal when
 * their values are.
 */
public final class Optional<T> {

    /**
     * Every empty optional is this one object; the unchecked cast in empty() holds because it
     * carries no value of any type.
     */
    private static final Optional<?> EMPTY = new Optional<>(null);

    @Nullable
    private final T value;

    private Optional(@Nullable T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    @NonNull
    public static <T> Optional<T> of(@NonNull T value) {
        // @NonNull is not checked at runtime, so a null is rejected here rather than quietly
        // making an empty optional.
        if (value == null) {
            throw new NullPointerException("Optional.of takes a non-null value");
        }
        return new Optional<>(value);
    }

    @NonNull
    public static <T> Optional<T> ofNullable(@Nullable T value) {
        return value == null ? empty() : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public boolean isEmpty() {
        return value == null;
    }

    /**
     * Throws NoSuchElementException when the value is absent.
     */
    @NonNull
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    @Nullable
    public T orNull() {
        return value;
    }

    /**
     * other may itself be null, so orElse(null) gives the same result as orNull().
     */
    public T orElse(T other) {
        return value != null ? value : other;
    }

    public T orElseGet(@NonNull Supplier<? extends T> other) {
        // The supplier runs only when the value is absent.
        return value != null ? value : other.get();
    }

    public void ifPresent(@NonNull Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public void ifPresentOrElse(@NonNull Consumer<? super T> consumer, @NonNull Runnable emptyAction) {
        if (value != null) {
            consumer.accept(value);
        } else {
            emptyAction.run();
        }
    }

    /**
     * An empty optional stays empty; a null result of the mapper gives an empty one.
     */
    @NonNull
    public <R> Optional<R> map(@NonNull Function<? super T, ? extends R> mapper) {
        return value == null ? empty() : ofNullable(mapper.apply(value));
    }

    /**
     * An empty optional stays empty; a mapper's result is returned as it is.
     */
    @NonNull
    public <R> Optional<R> flatMap(@NonNull Function<? super T, Optional<R>> mapper) {
        return value == null ? empty() : mapper.apply(value);
    }

    /**
     * Keeps the value only while the predicate accepts it.
     */
    @NonNull
    public Optional<T> filter(@NonNull Predicate<? super T> predicate) {
        // When the value is kept, this same instance comes back and no new optional is made.
        return value != null && predicate.test(value) ? this : empty();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The type argument is erased, so optionals of different element types compare only by
        // their values; two empty ones are always equal.
        if (!(other instanceof Optional)) {
            return false;
        }
        Object otherValue = ((Optional<?>) other).value;
        return value == null ? otherValue == null : value.equals(otherValue);
    }

    @Override
    public int hashCode() {
        // Empty gives 0, which matches equals, since all empty optionals are equal.
        return value == null ? 0 : value.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return value == null ? "Optional.empty" : "Optional[" + value + "]";
    }
}
