/*
 * Sends hint analytics events through TrackerUtils, using each HintsEvent's lowercase value as the
 * event name.
 */
package com.yandex.dalveto.androidapp.support.hints;

import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

import static com.yandex.dalveto.androidapp.utils.CollectionUtils.entry;
import static com.yandex.dalveto.androidapp.utils.CollectionUtils.newHashMap;

class HintsMetricaUtils {
    private HintsMetricaUtils() {
    }

    /**
     * show_time is whole seconds rounded from milliseconds, so 1499 ms gives 1 and 1500 ms gives
     * 2; hide_type separates a user cancel from the view being destroyed.
     */
    public static void reportHintEvent(HintsEvent event, HintResult hintResult) {
        TrackerUtils.trackEvent(
                event.getValue(),
                newHashMap(
                        entry("show_time", String.valueOf(Math.round(hintResult.getShowTimeMillis() * 1F / 1000))),
                        entry("hide_type", hintResult.isCanceledByUser() ? "CANCELED_BY_USER" : "VIEW_DESTROYED")));
    }

    public static void reportHintShown(HintsEvent event, long shownTimes) {
        TrackerUtils.trackEvent(
                event.getValue(),
                newHashMap(
                        entry("shown_count", String.valueOf(shownTimes))));
    }
}
