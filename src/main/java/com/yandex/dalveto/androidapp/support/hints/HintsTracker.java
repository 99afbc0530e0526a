/*
 * Stores and reads per-hint display state in HintPrefs and passes results on to analytics.
 * Managers call shouldShow when they are built to decide whether a hint is allowed, setShown when
 * the user presses a tooltip's button, and processHintResult when a tooltip hides.
 */
package com.yandex.dalveto.androidapp.support.hints;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.HintPrefs;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

public class HintsTracker {

    private HintsTracker() { }

    /**
     * Returns true for an empty ancestor list; otherwise it returns false as soon as any ancestor
     * is still showable.
     */
    private static boolean allAncestorsShown(HintPrefs hintPrefs, HintsEvent event) {
        for (HintsEvent ancestor : event.getAncestors()) {
            if (hintPrefs.shouldShow(ancestor)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Call this method when hint is no longer needed because user already knows
     * about this event.
     */
    public static void desiredActionPerformed(Context context, HintsEvent hint) {
        DalvetoSharedPreferences.getHintPrefs(context).edit()
                .setNeverShowAgain(hint)
                .apply();
    }

    public static void processHintResult(HintResult hintResult, HintsEvent event) {
        HintsMetricaUtils.reportHintEvent(event, hintResult);
    }

    public static void setShown(Context context, HintsEvent hint) {
        HintPrefs hintPrefs = DalvetoSharedPreferences.getHintPrefs(context);
        // HINT_FILTER_SORT allows 2 shows: the first call stores 1, and the second stores 2 and
        // marks it never to show again. A limit-1 hint is marked on its first call.
        long hintShowTimes = hintPrefs.getShownTimes(hint) + 1;

        HintsMetricaUtils.reportHintShown(hint, hintShowTimes);

        HintPrefs.Editor editor = hintPrefs.edit();
        editor.setShown(hint, hintShowTimes);

        if (hintShowTimes >= hint.getMaxShownCount()) {
            editor.setNeverShowAgain(hint);
        }

        editor.apply();
    }

    public static void setShownWithMetrica(Context context, HintsEvent hint) {
        setShown(context, hint);
        TrackerUtils.trackEvent(hint.getValue());
    }

    public static boolean shouldShow(Context context, HintsEvent hint) {
        HintPrefs hintPrefs = DalvetoSharedPreferences.getHintPrefs(context);
        // All three must hold, so a user not counted as new never sees any hint.
        return hintPrefs.isNewUser()
                && hintPrefs.shouldShow(hint)
                && allAncestorsShown(hintPrefs, hint);
    }
}
