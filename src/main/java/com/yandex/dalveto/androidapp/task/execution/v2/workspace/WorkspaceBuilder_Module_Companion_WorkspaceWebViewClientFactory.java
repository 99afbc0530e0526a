/*
 * Produces the WorkspaceWebViewClient from the app environment, the attachments interactor, the
 * thumbnails cache and an OkHttpClient. The factory is built once through create with four
 * providers. On each get it reads every provider in declaration order, passes the values to the
 * companion-module method and returns the non-null result. The static workspaceWebViewClient
 * serves callers that already hold the instances.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import okhttp3.OkHttpClient;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_Companion_WorkspaceWebViewClientFactory implements Factory<WorkspaceWebViewClient> {
    private final Provider<AppEnv> appEnvProvider;

    private final Provider<AttachmentsInteractor> attachmentsInteractorProvider;

    private final Provider<ThumbnailsCache> thumbnailsCacheProvider;

    /**
     * OkHttp client passed to the module method; get reads it last, after the attachments and
     * thumbnail dependencies.
     */
    private final Provider<OkHttpClient> httpClientProvider;

    public WorkspaceBuilder_Module_Companion_WorkspaceWebViewClientFactory(
            Provider<AppEnv> appEnvProvider,
            Provider<AttachmentsInteractor> attachmentsInteractorProvider,
            Provider<ThumbnailsCache> thumbnailsCacheProvider,
            Provider<OkHttpClient> httpClientProvider) {
        this.appEnvProvider = appEnvProvider;
        this.attachmentsInteractorProvider = attachmentsInteractorProvider;
        this.thumbnailsCacheProvider = thumbnailsCacheProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static WorkspaceBuilder_Module_Companion_WorkspaceWebViewClientFactory create(
            Provider<AppEnv> appEnvProvider,
            Provider<AttachmentsInteractor> attachmentsInteractorProvider,
            Provider<ThumbnailsCache> thumbnailsCacheProvider,
            Provider<OkHttpClient> httpClientProvider) {
        return new WorkspaceBuilder_Module_Companion_WorkspaceWebViewClientFactory(appEnvProvider,
                attachmentsInteractorProvider, thumbnailsCacheProvider, httpClientProvider);
    }

    public static WorkspaceWebViewClient workspaceWebViewClient(AppEnv appEnv,
            AttachmentsInteractor attachmentsInteractor, ThumbnailsCache thumbnailsCache,
            OkHttpClient httpClient) {
        // Ensures the module method never hands back null; a null becomes an exception at
        // injection time.
        return Preconditions
                .checkNotNullFromProvides(WorkspaceBuilder.Module.Companion.workspaceWebViewClient(appEnv, attachmentsInteractor, thumbnailsCache, httpClient));
    }

    @Override
    public WorkspaceWebViewClient get() {
        // Nothing is cached here, so each get returns whatever the module method produces on that
        // call.
        return workspaceWebViewClient(appEnvProvider.get(), attachmentsInteractorProvider.get(), thumbnailsCacheProvider.get(), httpClientProvider.get());
    }
}
