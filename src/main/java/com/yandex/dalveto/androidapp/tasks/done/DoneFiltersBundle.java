package com.yandex.dalveto.androidapp.tasks.done;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.FilterSortButton;

public final class DoneFiltersBundle extends FilterSortButton.FiltersBundle {
    private boolean mSubmitting;
    private boolean mExpired;
    private boolean mSubmitted;
    private boolean mRejected;
    private boolean mApproved;


    /**
     * Instances come only through fromPrefs because the constructor is private; the argument order
     * follows the field order.
     */
    private DoneFiltersBundle(final boolean submitting, final boolean expired, final boolean submitted,
                              final boolean rejected, final boolean approved) {
        mSubmitting = submitting;
        mExpired = expired;
        mSubmitted = submitted;
        mRejected = rejected;
        mApproved = approved;
    }

    /**
     * Missing keys read as true, which matches the all-shown state that isDefaultState checks for.
     */
    public static DoneFiltersBundle fromPrefs(Context context) {
        DoneFilterPrefs prefs = DalvetoSharedPreferences.getDoneFilterPrefs(context);
        return new DoneFiltersBundle(
                prefs.getShowSubmitting(true),
                prefs.getShowExpired(true),
                prefs.getShowSubmitted(true),
                prefs.getShowRejected(true),
                prefs.getShowApproved(true));
    }

    private void reportDoneFilterState(String filterState) {
        reportFilterState("done", filterState);
    }

    private void reportChanges(DoneFilterPrefs prefs) {
        // true is passed as the fallback, the same default as fromPrefs, so a flag that is not
        // stored yet is compared with the value the user saw.
        if (prefs.getShowSubmitting(true) != mSubmitting) {
            reportDoneFilterState("submitting");
        }
        if (prefs.getShowExpired(true) != mExpired) {
            reportDoneFilterState("expired");
        }
        if (prefs.getShowSubmitted(true) != mSubmitted) {
            reportDoneFilterState("submitted");
        }
        if (prefs.getShowRejected(true) != mRejected) {
            reportDoneFilterState("rejected");
        }
        if (prefs.getShowApproved(true) != mApproved) {
            reportDoneFilterState("approved");
        }
    }

    @Override
    protected void changeAllStates(boolean on) {
        mSubmitting = on;
        mExpired= on;
        mSubmitted = on;
        mRejected = on;
        mApproved = on;
    }

    public boolean isApproved() {
        return mApproved;
    }

    @Override
    public boolean isDefaultState() {
        // True only when all five statuses are shown; hiding a single status, such as rejected,
        // makes it false.
        return mSubmitting && mExpired && mSubmitted && mRejected && mApproved;
    }

    public boolean isExpired() {
        return mExpired;
    }

    public boolean isRejected() {
        return mRejected;
    }

    public boolean isSubmitted() {
        return mSubmitted;
    }

    public boolean isSubmitting() {
        return mSubmitting;
    }

    @Override
    protected void saveToPreferences(Context context) {
        DoneFilterPrefs prefs = DalvetoSharedPreferences.getDoneFilterPrefs(context);
        // Must run before the edit is applied, because it compares against the values still stored
        // and would find no differences after the write. Example: stored expired is true and the
        // user unticks it, so "expired" is reported once and then false is written.
        reportChanges(prefs);
        prefs.edit()
                .putShowSubmitting(mSubmitting)
                .putShowExpired(mExpired)
                .putShowSubmitted(mSubmitted)
                .putShowRejected(mRejected)
                .putShowApproved(mApproved)
                .apply();
    }

    public void setApproved(boolean approved) {
        mApproved = approved;
    }

    public void setExpired(boolean expired) {
        mExpired = expired;
    }

    public void setRejected(boolean rejected) {
        mRejected = rejected;
    }

    public void setSubmitted(boolean submitted) {
        mSubmitted = submitted;
    }

    public void setSubmitting(boolean submitting) {
        mSubmitting = submitting;
    }

    @Override
    protected void updateFromPreferences(Context context) {
        DoneFilterPrefs prefs = DalvetoSharedPreferences.getDoneFilterPrefs(context);
        mSubmitting = prefs.getShowSubmitting(true);
        mExpired = prefs.getShowExpired(true);
        mSubmitted = prefs.getShowSubmitted(true);
        mRejected = prefs.getShowRejected(true);
        mApproved = prefs.getShowApproved(true);
    }
}
