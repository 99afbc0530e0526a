/*
 * Grades a link parse as complete, matched with leftover text, or rejected.
 */
package com.yandex.dalveto.androidapp.notifications;

public enum Result {
    PARTIAL,
    SUCCESS,
    FAILURE,
}
