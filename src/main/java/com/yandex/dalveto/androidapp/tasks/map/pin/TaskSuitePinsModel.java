/*
 * Keeps the set of task-suite pin data shown on the map and which pin is active. It turns each new
 * fetch or selection into a PinsUpdateResult telling the view what to add, remove and repaint. The
 * public operations other than clearPins return a Single that does its work on the io scheduler
 * only once subscribed. Changes to the pins and the active pin happen while holding this object's
 * lock, so concurrent updates and selections run one after another.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin;

import com.yandex.dalveto.androidapp.tasks.map.RegionVisibilityInfo;

import java.util.ArrayList;
import java.util.List;

import vd.VisibleRegion;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

public class TaskSuitePinsModel {

    /**
     * Guarded by this object's lock; holds what earlier results told the view to add, minus what
     * they told it to remove.
     */
    private final List<TaskSuitePinData> pins = new ArrayList<>();
    /**
     * May be null; holds the single tracked active pin, which is moved onto matching data when a
     * new fetch brings it.
     */
    private volatile TaskSuitePinData activePin;

    /**
     * Matches with equalsIgnoreHasActive, so the active pin carries over even when its assignment
     * flag changed; returns the first match, or null when there is no active pin.
     */
    private TaskSuitePinData findNewActivePin(List<TaskSuitePinData> pins) {
        if (activePin != null) {
            for (TaskSuitePinData pin : pins) {
                if (pin.equalsIgnoreHasActive(activePin)) {
                    return pin;
                }
            }
        }

        return null;
    }

    private boolean inBounds(TaskSuitePinData pin, VisibleRegion mapRegion) {
        return pin.inBounds(mapRegion.getFirstCorner(), mapRegion.getSecondCorner());
    }

    private boolean notInBounds(TaskSuitePinData pin, VisibleRegion mapRegion) {
        return !inBounds(pin, mapRegion);
    }

    private synchronized PinsUpdateResult processPins(List<TaskSuitePinData> newPins, RegionVisibilityInfo regionInfo) {
        PinsUpdateResult.Builder resultBuilder = new PinsUpdateResult.Builder();
        // Old pins missing from the new set are candidates for removal; the equals used here
        // includes the active-assignment flag.
        List<TaskSuitePinData> toRemove = new ArrayList<>(pins);
        toRemove.removeAll(newPins);

        // Removes pins already shown from the caller's list, changing that list in place, so only
        // new data gets added; the list must be modifiable.
        newPins.removeAll(pins);
        // Searches only the new pins: an active pin that came back unchanged stays in the set and
        // needs no handover.
        TaskSuitePinData newActivePin = findNewActivePin(newPins);

        if (newActivePin != null) {
            // activePin is non-null here because a match was found. The new data takes over the
            // old active state and is repainted so that it looks the same.
            newActivePin.setActive(activePin.isActive());
            activePin = newActivePin;
            resultBuilder.putToRepaint(activePin);
        }

        List<TaskSuitePinData> toRemoveFiltered = new ArrayList<>(toRemove.size());
        for (TaskSuitePinData pinToRemove : toRemove) {
            // Flags removal only when the active pin vanished with no replacement; activePin
            // itself is left set.
            if (newActivePin == null && activePin != null && pinToRemove.equals(activePin)) {
                resultBuilder.putIsRemoveActivePin(true);
            }

            // A stale pin is removed if it was fetched at another zoom, lies inside the newly
            // fetched area or lies outside the cached area. Example: an old pin at the current
            // zoom, outside the fetched bounds but inside the cached ones, stays.
            if (pinToRemove.notEqualZoom(regionInfo.getZoom()) ||
                    inBounds(pinToRemove, regionInfo.getFetchedBounds()) ||
                    notInBounds(pinToRemove, regionInfo.getCachedBounds())) {
                toRemoveFiltered.add(pinToRemove);
            }
        }

        resultBuilder.putToRemove(toRemoveFiltered);
        // Only the filtered pins leave the model, so pins kept here can still be removed by a
        // later update.
        pins.removeAll(toRemoveFiltered);

        resultBuilder.putToAdd(newPins);
        pins.addAll(newPins);

        return resultBuilder.build();
    }

    /**
     * Returns a builder so that replaceActivePin can add to it. It repaints only when the pin was
     * actually marked active, but always clears the reference.
     */
    private synchronized PinsUpdateResult.Builder removeActivePin() {
        PinsUpdateResult.Builder resultBuilder = new PinsUpdateResult.Builder();

        if (activePin != null && activePin.isActive()) {
            activePin.setActive(false);
            resultBuilder.putToRepaint(activePin);
        }
        activePin = null;

        return resultBuilder;
    }

    public synchronized void clearPins() {
        activePin = null;
        pins.clear();
    }

    /**
     * Emits a PinsUpdateResult that repaints the old active pin, if any.
     */
    public Single deactivateActivePin() {
        return Single.fromCallable(() -> removeActivePin().build()).subscribeOn(Schedulers.io());
    }

    public Single replaceActivePin(TaskSuitePinData newActivePin) {
        return Single.fromCallable(() -> {
            // Holds one lock across clearing and setting, so no update sees the moment with no
            // active pin; the nested synchronized call re-enters the same lock.
            synchronized (TaskSuitePinsModel.this) {
                PinsUpdateResult.Builder resultBuilder = removeActivePin();

                // newActivePin must not be null, or setActive throws inside the Single.
                activePin = newActivePin;
                activePin.setActive(true);
                resultBuilder.putToRepaint(activePin);

                return resultBuilder.build();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * newPins is changed during processing, and the caller's region info is read only when the
     * Single runs.
     */
    public Single updatePins(List<TaskSuitePinData> newPins,
                           RegionVisibilityInfo regionInfo) {
        return Single.fromCallable(() -> processPins(newPins, regionInfo))
                .subscribeOn(Schedulers.io());
    }
}
