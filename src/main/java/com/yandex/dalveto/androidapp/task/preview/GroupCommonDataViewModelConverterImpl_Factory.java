/*
 * Builds GroupCommonDataViewModelConverterImpl objects from five injected providers. The
 * constructor, or create(), only stores the providers. Each get() call then resolves every
 * provider and hands the results to newInstance(), which calls the converter's constructor
 * directly. Nothing is cached here, so every get() constructs a fresh converter. Whether the
 * dependencies themselves are shared between converters depends on how each Provider is bound, not
 * on this class.
 */
package com.yandex.dalveto.androidapp.task.preview;

import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupCommonDataViewModelConverterImpl_Factory implements Factory<GroupCommonDataViewModelConverterImpl> {
  /**
   * Providers are kept unresolved so each dependency is looked up when get() runs, not when the
   * factory is built. No null checks are made, so a null provider is stored as given and fails
   * with NullPointerException only on the first get().
   */
  private final Provider<StringsProviderFactory> stringsProviderFactoryProvider;

  private final Provider<BookmarkGroupInfoConverter> bookmarkGroupInfoConverterProvider;

  private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  private final Provider<RewardUtils> rewardUtilsProvider;

  private final Provider<LanguagesInteractor> languagesInteractorProvider;

  public GroupCommonDataViewModelConverterImpl_Factory(
      Provider<StringsProviderFactory> stringsProviderFactoryProvider,
      Provider<BookmarkGroupInfoConverter> bookmarkGroupInfoConverterProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
      Provider<RewardUtils> rewardUtilsProvider, Provider<LanguagesInteractor> languagesInteractorProvider) {
    this.stringsProviderFactoryProvider = stringsProviderFactoryProvider;
    this.bookmarkGroupInfoConverterProvider = bookmarkGroupInfoConverterProvider;
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
    this.rewardUtilsProvider = rewardUtilsProvider;
    this.languagesInteractorProvider = languagesInteractorProvider;
  }

  @java.lang.Override
  public GroupCommonDataViewModelConverterImpl get() {
    // Arguments are resolved left to right in the converter constructor's parameter order. Adding
    // or reordering a dependency means changing the fields, both the constructor and create()
    // signatures, this call and newInstance() together.
    return newInstance(stringsProviderFactoryProvider.get(), bookmarkGroupInfoConverterProvider.get(), commonTaskDerivedDataResolverProvider.get(), rewardUtilsProvider.get(), languagesInteractorProvider.get());
  }

  public static GroupCommonDataViewModelConverterImpl_Factory create(
      Provider<StringsProviderFactory> stringsProviderFactoryProvider,
      Provider<BookmarkGroupInfoConverter> bookmarkGroupInfoConverterProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
      Provider<RewardUtils> rewardUtilsProvider, Provider<LanguagesInteractor> languagesInteractorProvider) {
    // Static counterpart of the constructor with the same parameter list, so callers can obtain
    // the factory without using new.
    return new GroupCommonDataViewModelConverterImpl_Factory(stringsProviderFactoryProvider, bookmarkGroupInfoConverterProvider, commonTaskDerivedDataResolverProvider, rewardUtilsProvider, languagesInteractorProvider);
  }

  public static GroupCommonDataViewModelConverterImpl newInstance(
      StringsProviderFactory stringsProviderFactory, BookmarkGroupInfoConverter bookmarkGroupInfoConverter,
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver, RewardUtils rewardUtils,
      LanguagesInteractor languagesInteractor) {
    // Lets a caller that already holds the five dependencies build a converter without wrapping
    // them in providers. It does no checks of its own before calling the constructor.
    return new GroupCommonDataViewModelConverterImpl(stringsProviderFactory, bookmarkGroupInfoConverter, commonTaskDerivedDataResolver, rewardUtils, languagesInteractor);
  }
}
