/*
 * Supplies BookmarkGroupInfoConverterImpl instances for Dagger. get() resolves a
 * CommonTaskDerivedDataResolver from the stored provider at call time and passes it to
 * newInstance, which calls the constructor directly.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkGroupInfoConverterImpl_Factory implements Factory<BookmarkGroupInfoConverterImpl> {
  private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  public BookmarkGroupInfoConverterImpl_Factory(
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {

    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
  }

  @Override
  public BookmarkGroupInfoConverterImpl get() {
    // The resolver is looked up on every call, so each get() returns a new converter built with
    // whatever instance the provider yields at that moment.
    return newInstance(commonTaskDerivedDataResolverProvider.get());
  }

  public static BookmarkGroupInfoConverterImpl_Factory create(
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    return new BookmarkGroupInfoConverterImpl_Factory(commonTaskDerivedDataResolverProvider);
  }

  public static BookmarkGroupInfoConverterImpl newInstance(
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    return new BookmarkGroupInfoConverterImpl(commonTaskDerivedDataResolver);
  }
}
