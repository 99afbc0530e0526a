/*
 * Contract for starting and stopping DalvetoService entries and for scheduling geo notification
 * work, assignment sync and bookmark sync.
 */
package com.yandex.dalveto.androidapp.services;

public interface ServiceManager {

    void startService(DalvetoService service);

    void stopService(DalvetoService service);

    void updateGeoNotificationsWork(boolean isIncognitoMode, boolean isTestModeEnabled);

    long getGeoWorkPeriodMinutes();

    void scheduleAssignmentsSync();

    void rescheduleAssignmentsSync();

    void scheduleBookmarksSync();
}
