/*
 * Dagger factory for FileService that stores eleven providers. Each get() resolves all of them,
 * casts each to the constructor's parameter type and passes them, in the constructor's order, to
 * newInstance, which calls the FileService constructor. create wraps providers without resolving
 * anything, and newInstance also serves callers that already hold the dependencies. FileService's
 * constructor registers sandbox listeners and builds its request processor, so every get() yields
 * a separately wired service.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileRequester;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.FileServiceView;

import visioncore.VisionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileService_Factory implements Factory {
    /**
     * The providers are raw, so type checking happens only at the casts in get().
     */
    private final Provider localBroadcastManagerProvider;

    private final Provider attachmentsUploadStateRepositoryProvider;

    /**
     * Supplies the FileServiceView that FileService passes to both its request processor and its
     * "file:delete" listener.
     */
    private final Provider viewProvider;

    /**
     * Supplies the FileServiceModel shared by the processor and both sandbox listeners.
     */
    private final Provider modelProvider;

    private final Provider fileRequesterProvider;

    /**
     * Supplies the VisionService that the service stores as personalDataAnonymizer and closes in
     * onDestroy.
     */
    private final Provider personalDataAnonymizerProvider;

    private final Provider workspaceProvider;

    /**
     * Supplies the SandboxChannel that FileService wraps in its listener bundle.
     */
    private final Provider appChannelProvider;

    private final Provider permissionsRequesterProvider;

    /**
     * Supplies the Bundle passed as savedState to FileService and on to its request processor.
     */
    private final Provider savedInstanceStateProvider;

    private final Provider commonTaskDerivedDataResolverProvider;

    /**
     * Arguments arrive in constructor order; swapping two providers of different types compiles
     * but fails with ClassCastException in get().
     */
    public FileService_Factory(Provider localBroadcastManagerProvider,
            Provider attachmentsUploadStateRepositoryProvider,
            Provider viewProvider,
            Provider modelProvider,
            Provider fileRequesterProvider,
            Provider personalDataAnonymizerProvider,
            Provider workspaceProvider,
            Provider appChannelProvider,
            Provider permissionsRequesterProvider,
            Provider savedInstanceStateProvider,
            Provider commonTaskDerivedDataResolverProvider) {
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
        this.attachmentsUploadStateRepositoryProvider = attachmentsUploadStateRepositoryProvider;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.fileRequesterProvider = fileRequesterProvider;
        this.personalDataAnonymizerProvider = personalDataAnonymizerProvider;
        this.workspaceProvider = workspaceProvider;
        this.appChannelProvider = appChannelProvider;
        this.permissionsRequesterProvider = permissionsRequesterProvider;
        this.savedInstanceStateProvider = savedInstanceStateProvider;
        this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
    }

    @Override
    public FileService get() {
        // Resolves all eleven providers on every call and builds a new FileService each time. The
        // constructor registers the "file:delete" and "files:preview" listeners, so each instance
        // carries its own registrations.
        return newInstance(
                (LocalBroadcastManager) localBroadcastManagerProvider.get(),
                (AttachmentsUploadStateRepository) attachmentsUploadStateRepositoryProvider.get(),
                (FileServiceView) viewProvider.get(),
                (FileServiceModel) modelProvider.get(),
                (FileRequester) fileRequesterProvider.get(),
                (VisionService) personalDataAnonymizerProvider.get(),
                (Workspace) workspaceProvider.get(),
                (SandboxChannel) appChannelProvider.get(),
                (PermissionsRequester) permissionsRequesterProvider.get(),
                (Bundle) savedInstanceStateProvider.get(),
                (CommonTaskDerivedDataResolver) commonTaskDerivedDataResolverProvider.get());
    }

    /**
     * Only wraps the providers; nothing is resolved or constructed until get().
     */
    public static FileService_Factory create(
            Provider localBroadcastManagerProvider,
            Provider attachmentsUploadStateRepositoryProvider,
            Provider viewProvider,
            Provider modelProvider,
            Provider fileRequesterProvider,
            Provider personalDataAnonymizerProvider,
            Provider workspaceProvider,
            Provider appChannelProvider,
            Provider permissionsRequesterProvider,
            Provider savedInstanceStateProvider,
            Provider commonTaskDerivedDataResolverProvider) {
        return new FileService_Factory(
                localBroadcastManagerProvider,
                attachmentsUploadStateRepositoryProvider,
                viewProvider,
                modelProvider,
                fileRequesterProvider,
                personalDataAnonymizerProvider,
                workspaceProvider,
                appChannelProvider,
                permissionsRequesterProvider,
                savedInstanceStateProvider,
                commonTaskDerivedDataResolverProvider);
    }

    /**
     * Plain constructor call, shared by get() and by callers that build FileService without
     * providers.
     */
    public static FileService newInstance(
            LocalBroadcastManager localBroadcastManager,
            AttachmentsUploadStateRepository attachmentsUploadStateRepository,
            FileServiceView fileServiceView,
            FileServiceModel fileServiceModel,
            FileRequester fileRequester,
            VisionService personalDataAnonymizer,
            Workspace workspace,
            SandboxChannel sandboxChannel,
            PermissionsRequester permissionsRequester,
            Bundle savedState,
            CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        return new FileService(
                localBroadcastManager,
                attachmentsUploadStateRepository,
                fileServiceView,
                fileServiceModel,
                fileRequester,
                personalDataAnonymizer,
                workspace,
                sandboxChannel,
                permissionsRequester,
                savedState,
                commonTaskDerivedDataResolver);
    }
}
