/*
 * Holds the five show/hide filter flags for the available-tasks list, plus whether adult content
 * is allowed, and moves them to and from AvailableFilterPrefs. fromPrefs and updateFromPreferences
 * read every flag with a default of true, so a flag that was never stored means "show".
 * saveToPreferences first compares the in-memory flags with the stored ones and reports each one
 * that differs, then writes all five in one editor chain. isDefaultState ignores the adult flag
 * when adult content is not allowed.
 */
package com.yandex.dalveto.androidapp.tasks.available;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.AvailableFilterPrefs;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.FilterSortButton;

public class AvailableFiltersBundle extends FilterSortButton.FiltersBundle {

    private boolean mTraining;
    private boolean mUnavailable;
    private boolean mMapTask;
    private boolean mPostAccept;
    private boolean mAdultContent;
    /**
     * Fixed at construction; it is never persisted and neither changeAllStates nor
     * updateFromPreferences touches it.
     */
    private boolean mAdultContentEnabled;

    public static AvailableFiltersBundle fromPrefs(Context context, boolean adultContentEnabled) {
        AvailableFilterPrefs prefs = DalvetoSharedPreferences.getAvailableFilterPrefs(context);
        // Every read defaults to true, so with empty preferences all five filters start switched
        // on.
        return new AvailableFiltersBundle(prefs.getShowTraining(true), prefs.getShowUnavailable(true),
                prefs.getShowMapTasks(true),
                prefs.getShowPostAccept(true),
                prefs.getShowAdultContent(true),
                adultContentEnabled);
    }

    private AvailableFiltersBundle(boolean training, boolean unavailable, boolean mapTasks, boolean postAccept, boolean adultContent, boolean adultContentEnabled) {
        mTraining = training;
        mUnavailable = unavailable;
        mMapTask = mapTasks;
        mPostAccept = postAccept;
        mAdultContent = adultContent;
        mAdultContentEnabled = adultContentEnabled;
    }

    private void reportAvailableFilterState(String newState) {
        reportFilterState("available", newState);
    }

    /**
     * Each getter receives the current in-memory value as its default, so a flag with no stored
     * value compares equal and is not reported. Example: stored training false, mTraining true,
     * reports "training"; nothing stored, nothing reported. It must run before the write in
     * saveToPreferences, or every comparison would match.
     */
    private void reportChanges(AvailableFilterPrefs preferences) {
        if (preferences.getShowTraining(mTraining) != mTraining) {
            reportAvailableFilterState("training");
        }

        if (preferences.getShowMapTasks(mMapTask) != mMapTask) {
            reportAvailableFilterState("map_task");
        }

        if (preferences.getShowPostAccept(mPostAccept) != mPostAccept) {
            reportAvailableFilterState("post_accept");
        }

        if (preferences.getShowUnavailable(mUnavailable) != mUnavailable) {
            reportAvailableFilterState("unavailable");
        }

        if (preferences.getShowAdultContent(mAdultContent) != mAdultContent) {
            reportAvailableFilterState("adult_content");
        }
    }

    @Override
    protected void changeAllStates(boolean val) {
        mTraining = val;
        mUnavailable = val;
        mMapTask = val;
        mPostAccept = val;
        mAdultContent = val;
    }

    public boolean hasAdultContent() {
        return mAdultContent;
    }

    @Override
    public boolean isDefaultState() {
        // Example: the four flags true and mAdultContent false gives true when adult content is
        // not allowed, but false when it is.
        return mTraining && mUnavailable && mMapTask && mPostAccept && (!mAdultContentEnabled || mAdultContent);
    }

    public boolean isMapTask() {
        return mMapTask;
    }

    public boolean isPostAccept() {
        return mPostAccept;
    }

    public boolean isTraining() {
        return mTraining;
    }

    public boolean isUnavailable() {
        return mUnavailable;
    }

    @Override
    protected void saveToPreferences(Context context) {
        final AvailableFilterPrefs preferences = DalvetoSharedPreferences.getAvailableFilterPrefs(context);
        // Reporting reads the old stored values, so it has to come before the put calls below.
        reportChanges(preferences);
        // All five flags are written together in one edit, so the stored values are replaced in a
        // single apply.
        preferences.edit().putShowTraining(mTraining).putShowUnavailable(mUnavailable)
            .putShowMapTasks(mMapTask)
            .putShowPostAccept(mPostAccept)
            .putShowAdultContent(mAdultContent).apply();
    }

    public void setAdultContent(boolean adultContent) {
        mAdultContent = adultContent;
    }

    public void setMapTask(boolean mapTask) {
        mMapTask = mapTask;
    }

    public void setPostAccept(boolean postAccept) {
        mPostAccept = postAccept;
    }

    public void setTraining(boolean training) {
        mTraining = training;
    }

    public void setUnavailable(boolean unavailable) {
        mUnavailable = unavailable;
    }

    @Override
    protected void updateFromPreferences(Context context) {
        final AvailableFilterPrefs prefs = DalvetoSharedPreferences.getAvailableFilterPrefs(context);
        mTraining = prefs.getShowTraining(true);
        mUnavailable = prefs.getShowUnavailable(true);
        mMapTask = prefs.getShowMapTasks(true);
        mPostAccept = prefs.getShowPostAccept(true);
        mAdultContent = prefs.getShowAdultContent(true);
    }
}
