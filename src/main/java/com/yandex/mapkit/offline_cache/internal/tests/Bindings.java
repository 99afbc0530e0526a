/*
 * Test helper that registers a listener on an offline cache manager and lets a caller block until
 * the region list has been updated. doTest clears the completion flag and adds the listener. The
 * listener's onListUpdated logs the region count and up to three names through the native
 * boostMessage, then sets the flag and notifies under listUpdatedLock. waitListUpdated waits on
 * that same monitor.
 */
package com.yandex.mapkit.offline_cache.internal.tests;

import com.yandex.mapkit.offline_cache.OfflineCacheManager;
import com.yandex.mapkit.offline_cache.OfflineCacheManagerListener;
import com.yandex.mapkit.offline_cache.Region;
import com.yandex.mapkit.offline_cache.RegionListener;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Bindings {
    private class ManagerListenerImpl implements OfflineCacheManagerListener {
        @Override
        public void onListUpdated() {
            boostMessage(String.format("Binding::ManagerListenerImplregions::onListUpdated: count: %d",
                                       manager.regions().size()));
            // Logs at most the first three region names; with fewer regions, the size check ends
            // the loop early.
            for (int i = 0; i < 3 && i < manager.regions().size(); ++i) {
                boostMessage("Binding::ManagerListenerImplregions::onListUpdated: Region name: " + manager.regions().get(i).getName());
            }

            // Setting the flag while holding the monitor means a waiter either sees it before
            // waiting or is woken by notify.
            synchronized (listUpdatedLock) {
                onListUpdatedDone = true;
                listUpdatedLock.notify();
            }
        }

        @Override
        public void onRegionStateUpdated(Region region) {
        }
    }

    private static class RegionListenerImpl implements RegionListener {
        @Override
        public void onRegionError(Region region, com.yandex.runtime.Error error) {}

        @Override
        public void onRegionProgress(Region region) {
            boostMessage(region.getName() + ": " + region.getProgress());
        }

        @Override
        public void onRegionStateChanged(Region region) {}
    }

    private OfflineCacheManager manager;
    private ManagerListenerImpl listener;
    private final Lock listUpdatedLock = new ReentrantLock();
    private Boolean onListUpdatedDone;

    private static native void boostMessage(String message);

    public Bindings(OfflineCacheManager manager) {
        this.manager = manager;
        onListUpdatedDone = false;
    }

    public void doTest() {
        listener = new ManagerListenerImpl();
        onListUpdatedDone = false;
        manager.addListener(listener);
    }

    public void waitListUpdated() throws InterruptedException {
        synchronized (listUpdatedLock) {
            // If the update already arrived, this returns at once, without waiting and without
            // clearing the flag.
            if (!onListUpdatedDone) {
                // Waits up to 5000 ms; if the flag is still false after waking, it throws.
                listUpdatedLock.wait(5000);
                if (!onListUpdatedDone) {
                    throw new RuntimeException("waiting for onListUpdated timeout");
                }
                onListUpdatedDone = false;
            }
        }
    }
}
