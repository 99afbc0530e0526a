/*
 * Holds five show flags for done-task statuses and moves them between memory and DoneFilterPrefs.
 * Every prefs read defaults to true, and clearState and isDefaultState use the same all-true
 * baseline. Because of this, a key that was never saved acts the same as a saved true.
 * saveToPreferences first reports each flag that differs from the stored value and then writes all
 * five. The constructor is private, so instances come only from fromPrefs.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.filtersort;

import android.content.Context;

import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs;
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.FilterSortButton;

import reporting.ErrorReporter;

import java.util.Collections;

public final class DoneFiltersBundle extends FilterSortButton.FiltersBundle {

    /**
     * Each flag mirrors one show key in DoneFilterPrefs and starts from its stored value.
     */
    private boolean submitting;
    private boolean expired;
    private boolean submitted;
    private boolean rejected;
    private boolean approved;

    private DoneFiltersBundle(boolean submitting, boolean expired, boolean submitted, boolean rejected, boolean approved) {
        this.submitting = submitting;
        this.expired = expired;
        this.submitted = submitted;
        this.rejected = rejected;
        this.approved = approved;
    }

    public static DoneFiltersBundle fromPrefs(Context context) {
        DoneFilterPrefs prefs = PreferencesModule.getDoneFilterPrefs(context);
        return new DoneFiltersBundle(prefs.getShowSubmitting(true),
                prefs.getShowExpired(true),
                prefs.getShowSubmitted(true),
                prefs.getShowRejected(true),
                prefs.getShowApproved(true));
    }

    /**
     * A key absent from prefs reads as true, the same default as fromPrefs, so the comparison is
     * against the value the user actually saw. Only values that differ produce an event.
     */
    private void reportChanges(DoneFilterPrefs prefs) {
        if (prefs.getShowSubmitting(true) != submitting) {
            reportDoneFilterState("submitting", submitting);
        }
        if (prefs.getShowExpired(true) != expired) {
            reportDoneFilterState("expired", expired);
        }
        if (prefs.getShowSubmitted(true) != submitted) {
            reportDoneFilterState("submitted", submitted);
        }
        if (prefs.getShowRejected(true) != rejected) {
            reportDoneFilterState("rejected", rejected);
        }
        if (prefs.getShowApproved(true) != approved) {
            reportDoneFilterState("approved", approved);
        }
    }

    private void reportDoneFilterState(String filterName, boolean isEnabled) {
        // Each changed flag sends one event with a single-entry map. For example, unchecking
        // expired reports {expired=off} under filter_state_done.
        ErrorReporter.report("filter_state_done", Collections.singletonMap(filterName, isEnabled ? "on" : "off"));
    }

    @Override
    protected void saveToPreferences(Context context) {
        DoneFilterPrefs prefs = PreferencesModule.getDoneFilterPrefs(context);
        // reportChanges compares against the values still in prefs, so it has to come before the
        // edit below overwrites them.
        reportChanges(prefs);
        // All five keys are written in one edit, including flags that did not change.
        prefs.edit()
                .putShowSubmitting(submitting)
                .putShowExpired(expired)
                .putShowSubmitted(submitted)
                .putShowRejected(rejected)
                .putShowApproved(approved)
                .apply();
    }

    @Override
    protected void updateFromPreferences(Context context) {
        DoneFilterPrefs prefs = PreferencesModule.getDoneFilterPrefs(context);
        // Any unsaved changes made through the setters are replaced by the stored values, with
        // true for a missing key.
        this.submitting = prefs.getShowSubmitting(true);
        this.expired = prefs.getShowExpired(true);
        this.submitted = prefs.getShowSubmitted(true);
        this.rejected = prefs.getShowRejected(true);
        this.approved = prefs.getShowApproved(true);
    }

    @Override
    protected void clearState() {
        // Resets only the in-memory flags to the all-true default. Prefs stay unchanged until
        // saveToPreferences runs.
        this.submitting = true;
        this.expired = true;
        this.submitted = true;
        this.rejected = true;
        this.approved = true;
    }

    public boolean isApproved() {
        return approved;
    }

    @Override
    public boolean isDefaultState() {
        // The result is true only when all five statuses are shown. A single false flag makes the
        // state non-default.
        return submitting && expired && submitted && rejected && approved;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isRejected() {
        return rejected;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public boolean isSubmitting() {
        return submitting;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
    }
}
