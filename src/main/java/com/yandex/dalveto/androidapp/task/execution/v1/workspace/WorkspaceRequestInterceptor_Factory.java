/*
 * Dagger factory that builds a WorkspaceRequestInterceptor. It stores one raw Provider for each of
 * the app environment, attachments interactor, thumbnails cache and HTTP client. get() pulls and
 * casts a value from each provider and hands them to newInstance, which calls the constructor in
 * that same argument order.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace;

import okhttp3.OkHttpClient;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkspaceRequestInterceptor_Factory implements Factory {
  private final Provider appEnvProvider;

  private final Provider attachmentsInteractorProvider;

  private final Provider thumbnailsCacheProvider;

  private final Provider httpClientProvider;

  public WorkspaceRequestInterceptor_Factory(Provider appEnvProvider,
      Provider attachmentsInteractorProvider,
      Provider thumbnailsCacheProvider,
      Provider httpClientProvider) {
    this.appEnvProvider = appEnvProvider;
    this.attachmentsInteractorProvider = attachmentsInteractorProvider;
    this.thumbnailsCacheProvider = thumbnailsCacheProvider;
    this.httpClientProvider = httpClientProvider;
  }

  public static WorkspaceRequestInterceptor_Factory create(Provider appEnvProvider,
      Provider attachmentsInteractorProvider,
      Provider thumbnailsCacheProvider,
      Provider httpClientProvider) {
    return new WorkspaceRequestInterceptor_Factory(appEnvProvider, attachmentsInteractorProvider, thumbnailsCacheProvider, httpClientProvider);
  }

  public static WorkspaceRequestInterceptor newInstance(AppEnv appEnv,
      AttachmentsInteractor attachmentsInteractor, ThumbnailsCache thumbnailsCache,
      OkHttpClient httpClient) {
    return new WorkspaceRequestInterceptor(appEnv, attachmentsInteractor, thumbnailsCache, httpClient);
  }

  @Override
  public WorkspaceRequestInterceptor get() {
    // A provider returning the wrong type surfaces here as a ClassCastException. The interceptor
    // constructor then compiles its preview pattern from the AppEnv's backend URL.
    return newInstance((AppEnv) appEnvProvider.get(), (AttachmentsInteractor) attachmentsInteractorProvider.get(), (ThumbnailsCache) thumbnailsCacheProvider.get(), (OkHttpClient) httpClientProvider.get());
  }
}
