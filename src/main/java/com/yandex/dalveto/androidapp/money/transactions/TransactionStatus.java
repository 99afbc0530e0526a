/*
 * Enumerates the states a withdrawal can be in and converts between those states and their string
 * names, falling back to UNKNOWN for any name that does not match.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import java.util.ArrayList;
import java.util.List;

public enum  TransactionStatus {
    OPENED,
    PENDING,
    SUCCESS,
    FAILED,
    UNKNOWN;

    /**
     * The match on the constant name is case-sensitive: "SUCCESS" gives SUCCESS, while "success"
     * or null gives UNKNOWN.
     */
    public static TransactionStatus valueOfSafe(final String name) {
        for (final TransactionStatus status : TransactionStatus.values()) {
            if (status.name().equals(name)) {
                return status;
            }
        }
        return UNKNOWN;
    }

    /**
     * Keeps the iteration order of the input, and an empty input gives an empty list.
     */
    public static List<String> map(final Iterable<TransactionStatus> statuses) {
        final List<String> stringList = new ArrayList<>();
        for (final TransactionStatus status : statuses) {
            stringList.add(status.name());
        }
        return stringList;
    }
}
