/*
 * Resolves the forum address as a Single by asking AuthorizedWebUrls for the backend URL of the
 * forum path, turning any failure into a support-specific business-layer error.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;

import io.reactivex.Single;

public final class DalvetoForumUrlResolver implements ForumUrlResolver {
    private final AuthorizedWebUrls authorizedWebUrls;

    public DalvetoForumUrlResolver(AuthorizedWebUrls authorizedWebUrls) {
        this.authorizedWebUrls = authorizedWebUrls;
    }

    @Override
    public Single<String> resolve() {
        // onErrorResumeNext swaps any upstream error for the Single produced by wrapSingle, so
        // subscribers receive what SUPPORT_RESOLVE_FORUM_URL.wrapSingle() emits instead of the
        // original error.
        Single<String> forumUrl = this.authorizedWebUrls.resolveBackendUrl("/forum/").onErrorResumeNext(BusinessLayerError.SUPPORT_RESOLVE_FORUM_URL.wrapSingle());
        return forumUrl;
    }

    private static final String FORUM_PATH = "/forum/";
    public static final DalvetoForumUrlResolver.Companion Companion = new DalvetoForumUrlResolver.Companion();

public static final class Companion {
        private Companion() {
        }
    }
}
