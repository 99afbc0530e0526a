/*
 * Builds WebViewService instances for Dagger from seven providers, one per constructor argument.
 * get resolves every provider on each call and passes the values to newInstance, so each call
 * yields a new service. Each new service registers its own webview listener on the sandbox channel
 * it receives, which stays registered until that service's onDestroy.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview;

import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.WebViewServiceView;
import com.yandex.dalveto.androidapp.workspace.services.file.FileServiceModel;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import storage.FileStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewService_Factory implements Factory<WebViewService> {
    private final Provider<WebViewServiceView> viewProvider;
    private final Provider<Workspace> workspaceProvider;
    private final Provider<SandboxChannel> sandboxChannelProvider;
    private final Provider<FileServiceModel> fileServiceModelProvider;
    private final Provider<FileStore> fileStoreProvider;
    private final Provider<AttachmentsUploadStateRepository> uploadStateRepositoryProvider;
    private final Provider<DeviceOrientationService> deviceOrientationServiceProvider;

    /**
     * Only stores the providers, so nothing is resolved until get is called.
     */
    public WebViewService_Factory(Provider<WebViewServiceView> viewProvider, Provider<Workspace> workspaceProvider, Provider<SandboxChannel> sandboxChannelProvider, Provider<FileServiceModel> fileServiceModelProvider, Provider<FileStore> fileStoreProvider, Provider<AttachmentsUploadStateRepository> uploadStateRepositoryProvider, Provider<DeviceOrientationService> deviceOrientationServiceProvider) {
        this.viewProvider = viewProvider;
        this.workspaceProvider = workspaceProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
        this.fileServiceModelProvider = fileServiceModelProvider;
        this.fileStoreProvider = fileStoreProvider;
        this.uploadStateRepositoryProvider = uploadStateRepositoryProvider;
        this.deviceOrientationServiceProvider = deviceOrientationServiceProvider;
    }

    /**
     * Static entry point that wraps the seven providers in a new factory and does not resolve any
     * of them.
     */
    public static WebViewService_Factory create(Provider<WebViewServiceView> viewProvider, Provider<Workspace> workspaceProvider, Provider<SandboxChannel> sandboxChannelProvider, Provider<FileServiceModel> fileServiceModelProvider, Provider<FileStore> fileStoreProvider, Provider<AttachmentsUploadStateRepository> uploadStateRepositoryProvider, Provider<DeviceOrientationService> deviceOrientationServiceProvider) {
        return new WebViewService_Factory(viewProvider, workspaceProvider, sandboxChannelProvider, fileServiceModelProvider, fileStoreProvider, uploadStateRepositoryProvider, deviceOrientationServiceProvider);
    }

    /**
     * Builds a service directly from ready values, without providers. Constructing it registers a
     * request listener on the given sandbox channel as a side effect.
     */
    public static WebViewService newInstance(WebViewServiceView view, Workspace workspace, SandboxChannel sandboxChannel, FileServiceModel fileServiceModel, FileStore fileStore, AttachmentsUploadStateRepository uploadStateRepository, DeviceOrientationService deviceOrientationService) {
        return new WebViewService(view, workspace, sandboxChannel, fileServiceModel, fileStore, uploadStateRepository, deviceOrientationService);
    }

    /**
     * Resolves the providers in constructor-argument order on every call, so dependencies bound
     * without a scope may differ between returned services.
     */
    @Override
    public WebViewService get() {
        return newInstance(this.viewProvider.get(), this.workspaceProvider.get(), this.sandboxChannelProvider.get(), this.fileServiceModelProvider.get(), this.fileStoreProvider.get(), this.uploadStateRepositoryProvider.get(), this.deviceOrientationServiceProvider.get());
    }
}
