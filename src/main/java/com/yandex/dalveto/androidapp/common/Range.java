package com.yandex.dalveto.androidapp.common;

import java.util.Objects;

/**
 * Utility class that holds a notion of range of comparable type.
 * See {@link #contains(Range)}, {@link #clamp(Comparable)} etc.
 */
public final class Range<T extends Comparable<? super T>> {

    private final T lower;
    private final T upper;
    private final boolean isSingular;

    /**
     * Construct a singular range.
     */
    public Range(T value) {
        this(value, value);
    }

    /**
     * Equal bounds are allowed and make a singular range; lower above upper throws. A null bound
     * throws NullPointerException.
     */
    public Range(T lower, T upper) {
        if (lower.compareTo(upper) > 0) {
            throw new IllegalArgumentException("lower must be less than or equal to upper");
        }
        this.lower = lower;
        this.upper = upper;
        isSingular = lower.compareTo(upper) == 0;
    }

    public static <T extends Comparable<? super T>> Range<T> create(T lower, T upper) {
        return new Range<>(lower, upper);
    }

    /**
     * Truncates value so it falls within the range. If value is inside the range, it will be
     * returned unchanged, otherwise the nearest bound will be returned.
     */
    public T clamp(T value) {
        // Example with [1, 5]: clamp(7) gives 5, clamp(-2) gives 1, and clamp(3) gives 3.
        if (value.compareTo(lower) < 0) {
            return lower;
        }
        else if (value.compareTo(upper) > 0) {
            return upper;
        }
        else {
            return value;
        }
    }

    /**
     * Checks whether specified value is within range [lower, upper].
     */
    public boolean contains(T value) {
        boolean lowerOk = value.compareTo(lower) >= 0;
        boolean upperOk = value.compareTo(upper) <= 0;
        return lowerOk && upperOk;
    }

    /**
     * Checks whether specified range is within the range [lower, upper].
     */
    public boolean contains(Range<T> another) {
        // Both ends are inclusive. [2, 4] and [1, 5] are inside [1, 5]; [0, 3] is not.
        boolean lowerOk = another.lower.compareTo(lower) >= 0;
        boolean upperOk = another.upper.compareTo(upper) <= 0;
        return lowerOk && upperOk;
    }

    public T getLower() {
        return lower;
    }

    public T getUpper() {
        return upper;
    }

    public boolean isSingular() {
        return isSingular;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (this == object) {
            return true;
        } else if (!(object instanceof Range)) {
            return false;
        } else {
            Range<?> other = (Range<?>) object;
            // Bounds are compared with equals(), not compareTo(). So BigDecimal bounds 1.0 and
            // 1.00 pass the constructor as equal, yet the resulting ranges are unequal.
            return lower.equals(other.lower) && upper.equals(other.upper);
        }
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal ranges hash alike.
        return Objects.hash(lower, upper);
    }

    @Override
    public String toString() {
        return String.format("[%s, %s]", lower, upper);
    }

}
