/*
 * Builds ACTION_VIEW intents from a destination's deeplink URI. The factories differ only in the
 * LinkSource extra that DeeplinkUtils attaches, which lets the receiving side tell internal, geo
 * and backend-push origins apart.
 */
package com.yandex.dalveto.androidapp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.dalveto.androidapp.deeplinks.DeeplinkUtils
import com.yandex.dalveto.androidapp.deeplinks.LinkSource
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination

object InternalLinks {
    @JvmStatic
    fun createUriIntent(uri: DalvetoDeeplinkDestination): Intent = DeeplinkUtils.putLinkSourceExtra(
        Intent(Intent.ACTION_VIEW, Uri.parse(uri.buildDeeplinkUri())),
        LinkSource.INTERNAL
    )

    @JvmStatic
    fun createGeoUriIntent(uri: DalvetoDeeplinkDestination): Intent = DeeplinkUtils.putLinkSourceExtra(
        Intent(Intent.ACTION_VIEW, Uri.parse(uri.buildDeeplinkUri())),
        LinkSource.GEO
    )

    fun createBackendUriIntent(uri: DalvetoDeeplinkDestination): Intent = DeeplinkUtils.putLinkSourceExtra(
        Intent(Intent.ACTION_VIEW, Uri.parse(uri.buildDeeplinkUri())),
        LinkSource.BACKEND_PUSH
    )

    @JvmStatic
    fun openDeepLink(context: Context, uri: DalvetoDeeplinkDestination) {
        // The intent is copied before starting, and its source is always INTERNAL.
        context.startActivity(Intent(createUriIntent(uri)))
    }
}
