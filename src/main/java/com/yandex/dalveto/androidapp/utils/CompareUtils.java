/*
 * Compares Comparable values with nulls allowed and a chosen sort direction, and checks doubles
 * and floats for equality within a tolerance. Builder chains several comparisons and returns the
 * first one that is non-zero.
 */
package com.yandex.dalveto.androidapp.utils;

import java.util.ArrayList;
import java.util.List;

public class CompareUtils {
    /**
     * Tolerance for equalsWithDelta; the difference must be strictly below it for two values to
     * count as equal.
     */
    private static final double DELTA = 0.0000001;

    private static class ComparisonOperation<T extends Comparable<T>> {
        private final T first;
        private final T second;
        private final SortDirection direction;

        private ComparisonOperation(T first, T second, SortDirection sortDirection) {
            this.first = first;
            this.second = second;
            direction = sortDirection;
        }
    }

    private CompareUtils() {
    }

    /**
     * Takes the raw type so Builder can hand operations stored with a wildcard type parameter on
     * to the generic compare.
     */
    static int compareOperation(ComparisonOperation operation) {
        return compare(operation);
    }

    private static <T extends Comparable<T>> int compare(ComparisonOperation<T> operation) {
        return compare(operation.first, operation.second, operation.direction);
    }

    public static boolean equalsWithDelta(double operand1, double operand2) {
        return Math.abs(operand1 - operand2) < DELTA;
    }

    public static <T extends Comparable<T>> int compare(T first, T second, SortDirection sortDirection) {
        if (first == null || second == null) {
            // Nulls sort last whatever the direction: (x, null) gives -1, (null, x) gives 1, and
            // two nulls give 0.
            return (first != null) ? -1 : (second != null) ? 1 : 0;
        }

        // Any direction other than ASC, including null, swaps the operands and so reverses the
        // order.
        if (sortDirection == SortDirection.ASC) {
            return first.compareTo(second);
        } else {
            return second.compareTo(first);
        }
    }

    public static boolean equalsWithDelta(float operand1, float operand2) {
        return Math.abs(operand1 - operand2) < DELTA;
    }

    public static class Builder {
        private final List<ComparisonOperation<?>> operations = new ArrayList<>();

        public <T extends Comparable<T>> Builder append(T first, T second, SortDirection sortDirection) {
            operations.add(new ComparisonOperation<>(first, second, sortDirection));
            return this;
        }

        /**
         * Comparisons run in append order, and the first non-zero result decides. For example, if
         * the first pair compares equal, a second pair appended with DESC returns
         * second.compareTo(first). If every result is 0, or nothing was appended, the result is 0.
         */
        public int compare() {
            for (ComparisonOperation op : operations) {
                final int comparisonResult = compareOperation(op);
                if (comparisonResult != 0) {
                    return comparisonResult;
                }
            }

            return 0;
        }
    }
}
