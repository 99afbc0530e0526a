/*
 * Turns fetched experiment ids into stored preference flags. At present applyExperiments handles
 * only the referral flag. That flag is set to true when the fetched set contains the fixed id and
 * to false otherwise.
 */
package com.yandex.dalveto.androidapp.resources.experiments;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;

import java.util.Set;

/**
 * Applies experiments that take effect immediately after fetching.
 */
public class ImmediateExperimentsManager {

    private ImmediateExperimentsManager() {
    }

    public static void applyExperiments(final Context context, final Set<String> fetchedExperiments) {
        processReferralExperiment(context, fetchedExperiments);
    }

    private static void processReferralExperiment(final Context context, final Set<String> fetchedExperiments) {
        // The flag is written on every call, so a later fetch that lacks the id clears a flag set
        // earlier.
        DalvetoSharedPreferences
                .getReferralPreferences(context)
                .edit()
                .putShowReferralProgram(fetchedExperiments.contains("public-8757"))
                .apply();
    }

}
