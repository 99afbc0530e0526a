/*
 * Asks AuthorizedWebUrls for the authorized "forum" URL. If that Single fails, the error is
 * replaced by the Single from SUPPORT_RESOLVE_FORUM_URL.wrapSingle().
 */
package com.yandex.dalveto.androidapp.support.domain.interactors

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation

class ForumUrlResolverImpl(
        private val authorizedWebUrls: AuthorizedWebUrls
) : ForumUrlResolver {

    override fun resolve() =
            authorizedWebUrls.authorizationUrlForWebDalveto("forum")
                    .onErrorResumeNext(SettingsOperation.SUPPORT_RESOLVE_FORUM_URL.wrapSingle())

}
