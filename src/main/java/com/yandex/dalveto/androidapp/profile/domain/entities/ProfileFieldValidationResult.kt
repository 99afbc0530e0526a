/*
 * Outcome of checking one profile field: valid, invalid or blank.
 */
package com.yandex.dalveto.androidapp.profile.domain.entities

enum class ProfileFieldValidationResult {
    VALID, INVALID, BLANK
}
