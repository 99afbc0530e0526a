package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import bl.y_2;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Nothing is resolved until get(). Constructing this factory never touches the env, attachments,
 * thumbnails cache or HTTP client.
 */
public final class WorkspaceBuilder_Module_WorkspaceWebViewClientFactory implements e_2 {
  private final a_2 appEnvProvider;

  private final a_2 attachmentsInteractorProvider;

  private final a_2 thumbnailsCacheProvider;

  private final a_2 httpClientProvider;

  public WorkspaceBuilder_Module_WorkspaceWebViewClientFactory(a_2 appEnvProvider,
      a_2 attachmentsInteractorProvider,
      a_2 thumbnailsCacheProvider, a_2 httpClientProvider) {
    this.appEnvProvider = appEnvProvider;
    this.attachmentsInteractorProvider = attachmentsInteractorProvider;
    this.thumbnailsCacheProvider = thumbnailsCacheProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public WorkspaceWebViewClient get() {
    // All four providers are resolved on every call, left to right. The fourth must yield a
    // bl.y_2; otherwise the cast throws ClassCastException here rather than at construction.
    return workspaceWebViewClient((AppEnv) appEnvProvider.get(), (AttachmentsInteractor) attachmentsInteractorProvider.get(), (ThumbnailsCache) thumbnailsCacheProvider.get(), (y_2) httpClientProvider.get());
  }

  public static WorkspaceBuilder_Module_WorkspaceWebViewClientFactory create(
      a_2 appEnvProvider,
      a_2 attachmentsInteractorProvider,
      a_2 thumbnailsCacheProvider,
      a_2 httpClientProvider) {
    return new WorkspaceBuilder_Module_WorkspaceWebViewClientFactory(appEnvProvider, attachmentsInteractorProvider, thumbnailsCacheProvider, httpClientProvider);
  }

  public static WorkspaceWebViewClient workspaceWebViewClient(AppEnv appEnv,
      AttachmentsInteractor attachmentsInteractor, ThumbnailsCache thumbnailsCache,
      y_2 httpClient) {
    return (WorkspaceWebViewClient) i_2.e(WorkspaceBuilder.Module.workspaceWebViewClient(appEnv, attachmentsInteractor, thumbnailsCache, httpClient));
  }
}
