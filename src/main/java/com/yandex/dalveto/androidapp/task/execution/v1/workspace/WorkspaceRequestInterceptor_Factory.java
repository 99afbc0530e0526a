package com.yandex.dalveto.androidapp.task.execution.v1.workspace;

import bl.y_2;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;

import sf.e_2;

import zg.a_2;

/**
 * Builds a WorkspaceRequestInterceptor from four providers, asking each provider again on every
 * get() call.
 */
public final class WorkspaceRequestInterceptor_Factory implements e_2 {
  private final a_2 appEnvProvider;

  private final a_2 attachmentsInteractorProvider;

  private final a_2 thumbnailsCacheProvider;

  private final a_2 httpClientProvider;

  public WorkspaceRequestInterceptor_Factory(a_2 appEnvProvider,
      a_2 attachmentsInteractorProvider,
      a_2 thumbnailsCacheProvider,
      a_2 httpClientProvider) {
    this.appEnvProvider = appEnvProvider;
    this.attachmentsInteractorProvider = attachmentsInteractorProvider;
    this.thumbnailsCacheProvider = thumbnailsCacheProvider;
    this.httpClientProvider = httpClientProvider;
  }

  public static WorkspaceRequestInterceptor_Factory create(a_2 appEnvProvider,
      a_2 attachmentsInteractorProvider,
      a_2 thumbnailsCacheProvider,
      a_2 httpClientProvider) {
    return new WorkspaceRequestInterceptor_Factory(appEnvProvider, attachmentsInteractorProvider, thumbnailsCacheProvider, httpClientProvider);
  }

  public static WorkspaceRequestInterceptor newInstance(AppEnv appEnv,
      AttachmentsInteractor attachmentsInteractor, ThumbnailsCache thumbnailsCache,
      y_2 httpClient) {
    // Creates the interceptor from ready dependencies without going through the providers.
    return new WorkspaceRequestInterceptor(appEnv, attachmentsInteractor, thumbnailsCache, httpClient);
  }

  @Override
  public WorkspaceRequestInterceptor get() {
    // Each provider result is cast to the constructor parameter type in order; a mismatched
    // provider throws ClassCastException.
    return newInstance((AppEnv) appEnvProvider.get(), (AttachmentsInteractor) attachmentsInteractorProvider.get(), (ThumbnailsCache) thumbnailsCacheProvider.get(), (y_2) httpClientProvider.get());
  }
}
