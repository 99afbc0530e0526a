/*
 * Base data for a map pin. Position, title and formatted reward are fixed at construction. The
 * active and draggable flags are mutable and both start false, so subclasses and callers set them
 * explicitly after creating a pin.
 */
package com.yandex.dalveto.androidapp.workspace.views.map;

public abstract class PinData {
    private final String formattedReward;
    private boolean isActive = false;
    private boolean isDraggable = false;
    private final double latitude;
    private final double longitude;
    private final String title;

    protected PinData(double latitude, double longitude, String title, String formattedReward) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.formattedReward = formattedReward;
    }

    public String getFormattedReward() {
        return this.formattedReward;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isActive() {
        return this.isActive;
    }

    public boolean isDraggable() {
        return this.isDraggable;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setDraggable(boolean isDraggable) {
        this.isDraggable = isDraggable;
    }
}
