/*
 * Checks the goal arithmetic of EarningsGoal: when earnings count as reaching the target, when the
 * goal expires and how the remaining time is truncated. goal() builds one starting at time 0 with
 * its two later dates at 36 hours and the given target and earned amounts.
 */
package com.yandex.dalveto.androidapp.goals.earnings.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class EarningsGoalTest {

    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    private static EarningsGoal goal(String target, String earned) {
        // The test treats 36 hours after start as the due date.
        return new EarningsGoal("goal", new Date(0), new Date(36 * HOUR), new Date(36 * HOUR),
                new BigDecimal(target), new BigDecimal(earned), false);
    }

    @Test
    public void aGoalIsAchievedOnceTheEarningsReachTheTarget() {
        // "100.00" against "100" differ in scale but still count as reached, so the comparison
        // goes by value; a cent short does not.
        assertTrue(goal("100", "100.00").isAchieved());
        assertFalse(goal("100", "99.99").isAchieved());
    }

    @Test
    public void aGoalExpiresAtItsDueDate() {
        EarningsGoal goal = goal("100", "0");
        assertFalse(goal.isExpired(new Date(36 * HOUR - 1)));
        // The due instant itself counts as expired, while 1 ms before it does not.
        assertTrue(goal.isExpired(new Date(36 * HOUR)));
    }

    @Test
    public void durationIsTruncatedAndAPassedDueDateCountsAsZero() {
        EarningsGoal goal = goal("100", "0");
        // 36 hours truncate to 1 day; checked at 48 hours, past the due date, the result is 0, not
        // -12.
        assertEquals(1, goal.calculateTimeDuration(TimeUnit.DAYS));
        assertEquals(0, goal.calculateTimeDuration(new Date(48 * HOUR), TimeUnit.HOURS));
    }
}
