/*
 * Lists each hint kind with its display limit, its repeat period and the hints that must be used
 * up before it may show. HintsTracker.shouldShow checks the ancestors, and setShown checks the
 * limit.
 */
package com.yandex.dalveto.androidapp.support.hints;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public enum HintsEvent {
    HINT_TASK,
    /**
     * Allowed two shows, with a repeat period of 2 days, which is 172,800,000 ms.
     */
    HINT_FILTER_SORT(2, TimeUnit.DAYS.toMillis(2), HINT_TASK),
    HINT_MAP(2, TimeUnit.DAYS.toMillis(2), HINT_TASK, HINT_FILTER_SORT),
    HINT_UNAVAILABLE_TASK(HINT_TASK, HINT_FILTER_SORT, HINT_MAP),
    HINT_MONEY,
    HINT_RATING,
    HINT_REJECTED_TASK,
    HINT_EXPIRED_TASK,
    HINT_SUBMITTED_TASK,
    HINT_MAP_NO_PINS,
    HINT_WIFI_SUBMIT,
    HINT_RESERVED_TASK
    ;

    private final List<HintsEvent> ancestors;
    private final long maxShownCount;
    private final long repeatPeriod;

    HintsEvent(long maxShownCount, long repeatPeriod, HintsEvent... ancestors) {
        this.maxShownCount = maxShownCount;
        this.repeatPeriod = repeatPeriod;
        this.ancestors = Arrays.asList(ancestors);
    }

    HintsEvent(HintsEvent... ancestors) {
        // Constants given no arguments get limit 1, period 0 and no ancestors, so they stop after
        // their first recorded show.
        this(1, 0, ancestors);
    }

    public List<HintsEvent> getAncestors() {
        return Collections.unmodifiableList(ancestors);
    }

    public long getMaxShownCount() {
        return maxShownCount;
    }

    public String getValue() {
        // The fixed English locale keeps the lowercase key, such as hint_map_no_pins, the same
        // whatever the device language.
        return this.name().toLowerCase(Locale.ENGLISH);
    }

    public long repeatPeriod() {
        return repeatPeriod;
    }
}
