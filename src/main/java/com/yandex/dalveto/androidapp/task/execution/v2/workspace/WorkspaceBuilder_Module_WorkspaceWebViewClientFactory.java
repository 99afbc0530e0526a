/*
 * Supplies a WorkspaceWebViewClient by taking four dependencies from providers and passing them to
 * WorkspaceBuilder.Module.workspaceWebViewClient. get() gathers the dependencies. The static
 * workspaceWebViewClient makes the module call and checks the result for null, and callers that
 * already hold the four objects can use it directly. create() only wraps the constructor.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import okhttp3.OkHttpClient;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is resolved until get(). Constructing this factory never touches the env, attachments,
 * thumbnails cache or HTTP client.
 */
public final class WorkspaceBuilder_Module_WorkspaceWebViewClientFactory implements Factory {
  /**
   * Held as a raw Provider, so nothing checks the element type until the cast in get().
   */
  private final Provider appEnvProvider;

  private final Provider attachmentsInteractorProvider;

  private final Provider thumbnailsCacheProvider;

  private final Provider httpClientProvider;

  /**
   * Only stores the providers. A null argument is accepted here and surfaces as
   * NullPointerException when get() calls it.
   */
  public WorkspaceBuilder_Module_WorkspaceWebViewClientFactory(Provider appEnvProvider,
      Provider attachmentsInteractorProvider,
      Provider thumbnailsCacheProvider, Provider httpClientProvider) {
    this.appEnvProvider = appEnvProvider;
    this.attachmentsInteractorProvider = attachmentsInteractorProvider;
    this.thumbnailsCacheProvider = thumbnailsCacheProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public WorkspaceWebViewClient get() {
    // All four providers are resolved on every call, left to right. The fourth must yield a
    // OkHttpClient; otherwise the cast throws ClassCastException here rather than at construction.
    return workspaceWebViewClient((AppEnv) appEnvProvider.get(), (AttachmentsInteractor) attachmentsInteractorProvider.get(), (ThumbnailsCache) thumbnailsCacheProvider.get(), (OkHttpClient) httpClientProvider.get());
  }

  /**
   * Same as the constructor with no caching, so each call returns a new factory over the given
   * providers.
   */
  public static WorkspaceBuilder_Module_WorkspaceWebViewClientFactory create(
      Provider appEnvProvider,
      Provider attachmentsInteractorProvider,
      Provider thumbnailsCacheProvider,
      Provider httpClientProvider) {
    return new WorkspaceBuilder_Module_WorkspaceWebViewClientFactory(appEnvProvider, attachmentsInteractorProvider, thumbnailsCacheProvider, httpClientProvider);
  }

  public static WorkspaceWebViewClient workspaceWebViewClient(AppEnv appEnv,
      AttachmentsInteractor attachmentsInteractor, ThumbnailsCache thumbnailsCache,
      OkHttpClient httpClient) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this never hands back null. The factory keeps no client, so any reuse across calls is up to
    // the module.
    return (WorkspaceWebViewClient) Preconditions.checkNotNullFromProvides(WorkspaceBuilder.Module.workspaceWebViewClient(appEnv, attachmentsInteractor, thumbnailsCache, httpClient));
  }
}
