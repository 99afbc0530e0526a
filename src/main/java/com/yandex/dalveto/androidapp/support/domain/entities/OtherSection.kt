/*
 * The fixed set of sections an OtherItem can represent.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

enum class OtherSection {
    SUPPORT,
    REFERRAL,
    RATE_APP,
    CHECK_UPDATES,
    ABOUT,
}
