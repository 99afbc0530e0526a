package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import android.os.Bundle;

import broadcast.LocalBroadcastManager;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileRequester;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.FileServiceView;

import anonymizer.PersonalDataAnonymizer;

import di.Factory;

import providers.Provider2;

/**
 * Factory for FileService. Each get() builds a new service from eleven untyped providers,
 * resolving and casting them in constructor order.
 */
public final class FileService_Factory implements Factory {
    private final Provider2 localBroadcastManagerProvider;

    private final Provider2 attachmentsUploadStateRepositoryProvider;

    private final Provider2 viewProvider;

    private final Provider2 modelProvider;

    private final Provider2 fileRequesterProvider;

    private final Provider2 personalDataAnonymizerProvider;

    private final Provider2 workspaceProvider;

    /**
     * Supplies the SandboxChannel that the service wraps in its own listeners bundle.
     */
    private final Provider2 appChannelProvider;

    private final Provider2 permissionsRequesterProvider;

    /**
     * Supplies the Bundle handed to FileRequestProcessor for restoring its state.
     */
    private final Provider2 savedInstanceStateProvider;

    private final Provider2 commonTaskDerivedDataResolverProvider;

    public FileService_Factory(Provider2 localBroadcastManagerProvider,
            Provider2 attachmentsUploadStateRepositoryProvider,
            Provider2 viewProvider,
            Provider2 modelProvider,
            Provider2 fileRequesterProvider,
            Provider2 personalDataAnonymizerProvider,
            Provider2 workspaceProvider,
            Provider2 appChannelProvider,
            Provider2 permissionsRequesterProvider,
            Provider2 savedInstanceStateProvider,
            Provider2 commonTaskDerivedDataResolverProvider) {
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
        // The casts must line up one-to-one with FileService's constructor parameters. Swapping
        // two providers of different types fails at runtime, not at compile time.
        return newInstance(
                (LocalBroadcastManager) localBroadcastManagerProvider.get(),
                (AttachmentsUploadStateRepository) attachmentsUploadStateRepositoryProvider.get(),
                (FileServiceView) viewProvider.get(),
                (FileServiceModel) modelProvider.get(),
                (FileRequester) fileRequesterProvider.get(),
                (PersonalDataAnonymizer) personalDataAnonymizerProvider.get(),
                (Workspace) workspaceProvider.get(),
                (SandboxChannel) appChannelProvider.get(),
                (PermissionsRequester) permissionsRequesterProvider.get(),
                (Bundle) savedInstanceStateProvider.get(),
                (CommonTaskDerivedDataResolver) commonTaskDerivedDataResolverProvider.get());
    }

    /**
     * Only stores the providers. Dependencies are resolved per get() call, not here.
     */
    public static FileService_Factory create(
            Provider2 localBroadcastManagerProvider,
            Provider2 attachmentsUploadStateRepositoryProvider,
            Provider2 viewProvider,
            Provider2 modelProvider,
            Provider2 fileRequesterProvider,
            Provider2 personalDataAnonymizerProvider,
            Provider2 workspaceProvider,
            Provider2 appChannelProvider,
            Provider2 permissionsRequesterProvider,
            Provider2 savedInstanceStateProvider,
            Provider2 commonTaskDerivedDataResolverProvider) {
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

    public static FileService newInstance(
            LocalBroadcastManager localBroadcastManager,
            AttachmentsUploadStateRepository attachmentsUploadStateRepository,
            FileServiceView fileServiceView,
            FileServiceModel fileServiceModel,
            FileRequester fileRequester,
            PersonalDataAnonymizer personalDataAnonymizer,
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
