/*
 * Lists the two modes a profile flow can start in: registration or edit.
 */
package com.yandex.dalveto.androidapp.profile.presentation.router;

public enum ProfileStartScreen {
    REGISTRATION,
    EDIT
}
