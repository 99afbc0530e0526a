/*
 * Wraps one AuthorizedWebUrls provider for the dependency graph: the constructor and create() only
 * store it, and get() passes its result through newInstance.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ForumUrlResolverImpl on every get(). AuthorizedWebUrls is fetched from its
 * provider only at that moment.
 */
public final class ForumUrlResolverImpl_Factory implements Factory<ForumUrlResolverImpl> {
    private final Provider<AuthorizedWebUrls> authorizedWebUrlsProvider;

    public ForumUrlResolverImpl_Factory(Provider<AuthorizedWebUrls> authorizedWebUrlsProvider) {
        this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
    }

    public static ForumUrlResolverImpl_Factory create(Provider<AuthorizedWebUrls> authorizedWebUrlsProvider) {
        return new ForumUrlResolverImpl_Factory(authorizedWebUrlsProvider);
    }

    /**
     * Lets a caller that already holds an AuthorizedWebUrls build the resolver without going
     * through the provider.
     */
    public static ForumUrlResolverImpl newInstance(AuthorizedWebUrls authorizedWebUrls) {
        return new ForumUrlResolverImpl(authorizedWebUrls);
    }

    @Override
    public ForumUrlResolverImpl get() {
        // The provider is asked again on every call, so a provider that returns one shared object
        // gives that object to every resolver built here.
        return newInstance(authorizedWebUrlsProvider.get());
    }
}
