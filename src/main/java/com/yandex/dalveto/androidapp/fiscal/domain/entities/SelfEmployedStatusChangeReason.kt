/*
 * Why the self-employed status changed; NONE carries a null analytics value.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.entities

enum class SelfEmployedStatusChangeReason(val analyticsValue: String?) {
    NONE(null),
    TAXPAYER_UNBOUND("taxpayer_unbound"),
    MANUAL_UNBOUND("manual_unbound"),
    UNSUPPORTED("unsupported"),
}
