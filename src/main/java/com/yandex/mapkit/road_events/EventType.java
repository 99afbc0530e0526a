/*
 * Categories of road events, from general ones through police, cameras and danger.
 */
package com.yandex.mapkit.road_events;

public enum EventType {
    OTHER,
    RECONSTRUCTION,
    ACCIDENT,
    DRAWBRIDGE,
    CLOSED,
    POLICE,
    CHAT,
    SPEED_CAMERA,
    LANE_CAMERA,
    POLICE_POST,
    FEEDBACK,
    DANGER
}
