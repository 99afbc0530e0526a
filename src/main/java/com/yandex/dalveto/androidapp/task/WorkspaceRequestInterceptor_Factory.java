/*
 * Creates a new WorkspaceRequestInterceptor on each get call, pulling all four dependencies from
 * their providers at that moment. create only wraps the providers in a factory instance.
 * newInstance is the static path that get uses, and callers who already hold the dependencies can
 * call it directly.
 */
package com.yandex.dalveto.androidapp.task;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkspaceRequestInterceptor_Factory implements Factory<WorkspaceRequestInterceptor> {
  /**
   * Fields hold providers rather than values, so each get can obtain its dependencies from the
   * graph at call time.
   */
  private final Provider<AppEnv> appEnvProvider;

  private final Provider<ThumbnailsCache> thumbnailsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AttachmentsInteractor> attachmentsInteractorProvider;

  public WorkspaceRequestInterceptor_Factory(Provider<AppEnv> appEnvProvider,
      Provider<ThumbnailsCache> thumbnailsProvider, Provider<UserManager> userManagerProvider,
      Provider<AttachmentsInteractor> attachmentsInteractorProvider) {
    this.appEnvProvider = appEnvProvider;
    this.thumbnailsProvider = thumbnailsProvider;
    this.userManagerProvider = userManagerProvider;
    this.attachmentsInteractorProvider = attachmentsInteractorProvider;
  }

  @Override
  public WorkspaceRequestInterceptor get() {
    // Every call builds a fresh interceptor and asks each provider again, in argument order; this
    // factory caches nothing.
    return newInstance(appEnvProvider.get(), thumbnailsProvider.get(), userManagerProvider.get(), attachmentsInteractorProvider.get());
  }

  public static WorkspaceRequestInterceptor_Factory create(
      Provider<AppEnv> appEnvProvider, Provider<ThumbnailsCache> thumbnailsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AttachmentsInteractor> attachmentsInteractorProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new WorkspaceRequestInterceptor_Factory(appEnvProvider, thumbnailsProvider, userManagerProvider, attachmentsInteractorProvider);
  }

  /**
   * Takes the UserManager rather than Provider user, so the current user is resolved by the constructor
   * at the moment of creation.
   */
  public static WorkspaceRequestInterceptor newInstance(AppEnv appEnv, ThumbnailsCache thumbnails,
      UserManager userManager, AttachmentsInteractor attachments) {
    return new WorkspaceRequestInterceptor(appEnv, thumbnails, userManager, attachments);
  }
}
