/*
 * Names the three possible outcomes of an attempt to accept agreements.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities

enum class AgreementsAcceptResult {
    SUCCESS,
    SECURE_PHONE_DIALOG,
    HANDLED_ERROR
}
