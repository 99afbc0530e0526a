/*
 * Lists the hint events, each with a show limit, a repeat period in milliseconds and a list of
 * ancestor events. Constants built without numbers keep the field defaults of one show and a zero
 * period.
 */
package com.yandex.dalveto.androidapp.support.hints.common.domain.entities;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public enum HintsEvent {

    HINT_TASK,
    /**
     * The period is 2 days, 2 × 86,400,000 = 172,800,000 ms. An enum argument can name only
     * constants declared above it, so ancestor lists never point forward.
     */
    HINT_FILTER_SORT(2, TimeUnit.DAYS.toMillis(2L), HINT_TASK),
    HINT_MAP(2, TimeUnit.DAYS.toMillis(2L), HINT_TASK, HINT_FILTER_SORT),
    HINT_BOOKMARKED_COUNT,
    HINT_UNAVAILABLE_TASK(HINT_TASK, HINT_FILTER_SORT, HINT_MAP),
    HINT_TASK_TRAINING_WITH_EXAM(HINT_TASK, HINT_FILTER_SORT, HINT_MAP),
    HINT_TASK_EXAM(HINT_TASK, HINT_FILTER_SORT, HINT_MAP),
    HINT_TASK_REHABILITATION(HINT_TASK, HINT_FILTER_SORT, HINT_MAP),
    HINT_TASK_SELF_TEST(HINT_TASK, HINT_FILTER_SORT, HINT_MAP),
    HINT_MONEY,
    HINT_REJECTED_TASK,
    HINT_EXPIRED_TASK,
    HINT_SUBMITTED_TASK,
    HINT_MAP_NO_PINS,
    /**
     * With no ancestors passed, the varargs array is empty and getAncestors() returns an empty
     * list.
     */
    HINT_MAP_GEO_PUSH(Long.MAX_VALUE, 0),
    HINT_WIFI_SUBMIT,
    HINT_RESERVED_TIMER,
    HINT_CHANGED_REWARD,

    HINT_SKILLS_LANGUAGES_ADD,
    HINT_SKILLS_LANGUAGES_REMOVE(HINT_SKILLS_LANGUAGES_ADD),
    ;

    private final List<HintsEvent> ancestors;
    /**
     * Used when the one-argument constructor runs, because only the three-argument constructor
     * overwrites these fields.
     */
    private long maxShownCount = 1;
    private long repeatPeriod = 0;

    HintsEvent(HintsEvent... events) {
        // Arrays.asList is a fixed-size view over the varargs array.
        ancestors = Arrays.asList(events);
    }

    HintsEvent(long maxShownCount, long repeatPeriod, HintsEvent... events) {
        this(events);
        this.maxShownCount = maxShownCount;
        this.repeatPeriod = repeatPeriod;
    }

    public List<HintsEvent> getAncestors() {
        // Wrapped on each call so callers cannot change the shared constant's list.
        return Collections.unmodifiableList(ancestors);
    }

    public String getValue() {
        // Locale.ENGLISH keeps the lowercasing the same whatever the device locale is, so HINT_MAP
        // always yields "hint_map".
        return name().toLowerCase(Locale.ENGLISH);
    }

    public long getMaxShownCount() {
        return maxShownCount;
    }

    public long repeatPeriod() {
        return repeatPeriod;
    }
}
