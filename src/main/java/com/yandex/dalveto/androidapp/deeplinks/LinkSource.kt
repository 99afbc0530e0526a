/*
 * Tags where a link came from, each tag with the string sent with tracking. isAppsFlyer and
 * isBranch group the direct and deferred variants of each attribution service.
 */
package com.yandex.dalveto.androidapp.deeplinks

enum class LinkSource(val trackValue: String) {
    BACKEND_PUSH("push"),
    BACKEND_PUSH_WITH_DEEPLINK("push_with_mobile_deep_link"),
    INTERNAL("internal"),
    GEO("geo"),
    MESSAGE("message"),
    BRANCH_SDK("internal_attribution_branch"),
    BRANCH_DIRECT_DEEPLINK("external_attribution_branch"),
    APPS_FLYER_DEFERRED("internal_attribution_appsflyer"),
    APPS_FLYER_DIRECT("external_attribution_appsflyer"),
    APPMETRICA_PUSH("appmetrica_push"),
    APPMETRICA_DEFFERED("internal_attribution_appmetrica"),
    UNDEFINED("link");

    fun isAppsFlyer() = this == APPS_FLYER_DIRECT || this == APPS_FLYER_DEFERRED
    fun isBranch() = this == BRANCH_SDK || this == BRANCH_DIRECT_DEEPLINK
}
