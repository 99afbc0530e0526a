/*
 * Declares the clock readings the app uses: wall-clock time, start of today, time since boot and
 * the zone offset.
 */
package com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.os;

import java.util.Date;

public interface DateTimeProvider {
    long now();

    Date nowDate();

    Date nowDateAtStartOfDay();

    long millisSinceBoot();

    int timezoneOffset();
}
