/*
 * Creates DalvetoForumUrlResolver objects for Dagger from a provider of AuthorizedWebUrls; both
 * get() and the static newInstance end in the resolver's single constructor.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DalvetoForumUrlResolver. Each get() takes AuthorizedWebUrls from its provider
 * and builds a new resolver.
 */
public final class DalvetoForumUrlResolver_Factory implements Factory<DalvetoForumUrlResolver> {
  private final Provider<AuthorizedWebUrls> authorizedWebUrlsProvider;

  public DalvetoForumUrlResolver_Factory(Provider<AuthorizedWebUrls> authorizedWebUrlsProvider) {
    this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
  }

  @Override
  public DalvetoForumUrlResolver get() {
    return newInstance(authorizedWebUrlsProvider.get());
  }

  /**
   * Only wraps the provider; AuthorizedWebUrls is first requested when get() runs.
   */
  public static DalvetoForumUrlResolver_Factory create(
      Provider<AuthorizedWebUrls> authorizedWebUrlsProvider) {
    return new DalvetoForumUrlResolver_Factory(authorizedWebUrlsProvider);
  }

  /**
   * Builds a resolver from a ready AuthorizedWebUrls with no provider involved; get() goes through
   * here as well.
   */
  public static DalvetoForumUrlResolver newInstance(AuthorizedWebUrls authorizedWebUrls) {
    return new DalvetoForumUrlResolver(authorizedWebUrls);
  }
}
