/*
 * Extends the shared languages selection dependencies with a RegistrationTracker, so anything
 * built from this set can also obtain the tracker.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.languages

import com.yandex.dalveto.androidapp.profile.di.common.languages.selection.LanguagesSelectionDeps
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker

interface RegistrationLanguagesSelectionDeps : LanguagesSelectionDeps {
    val registrationTracker: RegistrationTracker
}
