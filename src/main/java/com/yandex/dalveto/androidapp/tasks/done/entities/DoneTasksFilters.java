/*
 * Immutable set of five flags that say which done-task states to show, compared by value.
 */
package com.yandex.dalveto.androidapp.tasks.done.entities;

import java.util.Objects;

public class DoneTasksFilters {

    private final boolean showSubmitting;
    private final boolean showApproved;
    private final boolean showRejected;
    private final boolean showExpired;
    private final boolean showSubmitted;

    /**
     * Takes five positional booleans in the order submitting, approved, rejected, expired,
     * submitted. Swapping two still compiles, so callers must keep this order.
     */
    public DoneTasksFilters(boolean showSubmitting, boolean showApproved, boolean showRejected, boolean showExpired, boolean showSubmitted) {
        this.showSubmitting = showSubmitting;
        this.showApproved = showApproved;
        this.showRejected = showRejected;
        this.showExpired = showExpired;
        this.showSubmitted = showSubmitted;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a plain
     * DoneTasksFilters, even with the same flags.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DoneTasksFilters that = (DoneTasksFilters) o;

        return showSubmitting == that.showSubmitting && showApproved == that.showApproved && showRejected == that.showRejected && showExpired == that.showExpired && showSubmitted == that.showSubmitted;
    }

    /**
     * Hashes the same five fields that equals compares, so equal filters get equal hash codes;
     * Objects.hash boxes the booleans.
     */
    @Override
    public int hashCode() {
        return Objects.hash(showSubmitting, showApproved, showRejected, showExpired, showSubmitted);
    }

    public boolean isShowApproved() {
        return showApproved;
    }

    public boolean isShowExpired() {
        return showExpired;
    }

    public boolean isShowRejected() {
        return showRejected;
    }

    public boolean isShowSubmitted() {
        return showSubmitted;
    }

    public boolean isShowSubmitting() {
        return showSubmitting;
    }

}
