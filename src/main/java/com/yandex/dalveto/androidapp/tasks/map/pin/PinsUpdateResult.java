/*
 * Carries the outcome of one pin update: pin data to add to the map, to remove and to repaint, and
 * whether the active pin went away. A Builder gathers these by appending to its own lists. build
 * then hands those lists to the result, whose getters wrap them in unmodifiable views so callers
 * cannot change them through the result.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PinsUpdateResult {
    private final List<TaskSuitePinData> toAdd;
    private final List<TaskSuitePinData> toRemove;
    private final List<TaskSuitePinData> toRepaint;

    /**
     * Set by TaskSuitePinsModel when the active pin was among the removed pins and no matching
     * replacement arrived.
     */
    private final boolean isRemoveActivePin;

    public List<TaskSuitePinData> pinsToAdd() {
        return Collections.unmodifiableList(toAdd);
    }

    public List<TaskSuitePinData> pinsToRemove() {
        return Collections.unmodifiableList(toRemove);
    }

    public List<TaskSuitePinData> pinsToRepaint() {
        return Collections.unmodifiableList(toRepaint);
    }

    /**
     * Stores the builder's lists by reference, not copies, so further put calls on the same
     * builder after build would also show up in this result.
     */
    private PinsUpdateResult(List<TaskSuitePinData> toAdd, List<TaskSuitePinData> toRemove,
                             boolean isRemoveActivePin, List<TaskSuitePinData> toRepaint) {
        this.toAdd = toAdd;
        this.toRemove = toRemove;
        this.isRemoveActivePin = isRemoveActivePin;
        this.toRepaint = toRepaint;
    }

    public boolean isRemoveActivePin() {
        return isRemoveActivePin;
    }

    public static class Builder {
        private List<TaskSuitePinData> toAdd;
        private List<TaskSuitePinData> toRemove;
        private boolean isRemoveActivePin;
        private List<TaskSuitePinData> toRepaint;

        public Builder() {
            toAdd = new ArrayList<>();
            toRemove = new ArrayList<>();
            isRemoveActivePin = false;
            toRepaint = new ArrayList<>();
        }

        public PinsUpdateResult build() {
            return new PinsUpdateResult(toAdd, toRemove, isRemoveActivePin, toRepaint);
        }

        /**
         * Appends all the given pins, so repeated calls add up rather than replace; a null list
         * makes addAll throw.
         */
        public Builder putToAdd(List<TaskSuitePinData> pinsToAdd) {
            toAdd.addAll(pinsToAdd);
            return this;
        }

        public Builder putToRemove(List<TaskSuitePinData> pinsToRemove) {
            toRemove.addAll(pinsToRemove);
            return this;
        }

        /**
         * Takes one pin at a time, unlike the list-based add and remove setters.
         */
        public Builder putToRepaint(TaskSuitePinData singlePin) {
            toRepaint.add(singlePin);
            return this;
        }

        /**
         * Overwrites the flag rather than combining it, so the last call wins.
         */
        public Builder putIsRemoveActivePin(boolean isRemoveActivePin) {
            this.isRemoveActivePin = isRemoveActivePin;
            return this;
        }
    }
}
