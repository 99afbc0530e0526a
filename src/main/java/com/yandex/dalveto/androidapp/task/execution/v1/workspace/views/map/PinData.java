/*
 * Describes one map pin: a fixed position, a title and an already formatted reward text, plus two
 * mutable flags marking whether the pin is active and whether it is draggable. Subclasses supply
 * the fixed values through the protected constructor. Both flags start false and change only
 * through their setters.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map;

public abstract class PinData {
    private final double latitude;
    private final double longitude;
    private final String title;
    private final String formattedReward;
    private boolean isActive = false;
    private boolean isDraggable = false;

    /**
     * Values are stored without validation, so out-of-range coordinates and null strings are kept
     * exactly as passed.
     */
    protected PinData(double latitude, double longitude, String title, String formattedReward) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.formattedReward = formattedReward;
    }

    public String getFormattedReward() {
        return formattedReward;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDraggable() {
        return isDraggable;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setDraggable(boolean draggable) {
        isDraggable = draggable;
    }
}
