/*
 * Stores feedback-related timestamps in NotificationsTimePrefs and decides from them whether the
 * rating push may be shown. Each setter writes the current wall-clock time through edit() and
 * apply(). shouldShow reads back the last-show and stars-chosen values.
 */
package com.yandex.dalveto.androidapp.support.feedback;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.NotificationsTimePrefs;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;

import java.util.concurrent.TimeUnit;

public class FeedbackNotificationsChecker {

    private final NotificationsTimePrefs notificationsTimePrefs;

    public FeedbackNotificationsChecker(Context context) {
        notificationsTimePrefs = DalvetoSharedPreferences.getNotificationsTimePrefs(context);
    }

    private boolean timeToShow(long lastShowTS) {
        // The gap must be strictly greater than seven days (604,800,000 ms). For example, shown at
        // 1,000,000 and now 605,800,000 gives exactly 604,800,000, so the result is false; one
        // millisecond later it is true. A clock set backwards gives a negative gap and false.
        return System.currentTimeMillis() - lastShowTS > TimeUnit.DAYS.toMillis(7);
    }

    public void setOpened() {
        notificationsTimePrefs
                .edit()
                .setLastOpenTS(System.currentTimeMillis())
                .apply();
    }

    public void setPlayOpened() {
        notificationsTimePrefs
                .edit()
                .setLastOpenPlayTS(System.currentTimeMillis())
                .apply();
    }

    public void setShown() {
        notificationsTimePrefs
                .edit()
                .setLastShowTS(System.currentTimeMillis())
                .apply();
    }

    public void setStarsChosen(int starsCount) {
        notificationsTimePrefs
                .edit()
                .setStarsChosenTs(System.currentTimeMillis())
                .setStarsChosenCount(starsCount)
                .apply();
    }

    public boolean shouldShow() {
        long lastShowTS = notificationsTimePrefs.getLastShowTS();
        // Any positive stars timestamp, as written by setStarsChosen, blocks the push for good,
        // whatever rating was chosen.
        boolean isAlreadyChosen = notificationsTimePrefs.getLastStarsChosenTs() > 0;
        return timeToShow(lastShowTS) && !isAlreadyChosen;
    }

}
