/*
 * Dagger members injector that fills three fields of an existing FileServiceModel: the app
 * environment, the workspace client request strategy and the attachment file manager. create
 * stores one provider per dependency, and injectMembers asks each provider once per call. Each
 * result goes to a static setter that assigns the field directly, which is why those fields cannot
 * be private.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.task.WorkspaceClientRequestStrategy;

import javax.inject.Provider;

public final class FileServiceModel_MembersInjector implements MembersInjector<FileServiceModel> {
    private final Provider<AppEnv> appEnvProvider;

    private final Provider<WorkspaceClientRequestStrategy> requestStrategyProvider;

    private final Provider<AttachmentFileManager> attachmentFileManagerProvider;

    public FileServiceModel_MembersInjector(Provider<AppEnv> appEnvProvider, Provider<WorkspaceClientRequestStrategy> requestStrategyProvider, Provider<AttachmentFileManager> attachmentFileManagerProvider) {
        this.appEnvProvider = appEnvProvider;
        this.requestStrategyProvider = requestStrategyProvider;
        this.attachmentFileManagerProvider = attachmentFileManagerProvider;
    }

    @Override
    public void injectMembers(FileServiceModel instance) {
        // The three setters run in a fixed order, app environment first, and each provider's get
        // runs just before its setter, so a failing provider leaves the earlier fields already
        // set.
        injectAppEnv(instance, appEnvProvider.get());

        injectRequestStrategy(instance, requestStrategyProvider.get());

        injectAttachmentFileManager(instance, attachmentFileManagerProvider.get());
    }

    public static MembersInjector<FileServiceModel> create(Provider<AppEnv> appEnvProvider, Provider<WorkspaceClientRequestStrategy> requestStrategyProvider, Provider<AttachmentFileManager> attachmentFileManagerProvider) {
        return new FileServiceModel_MembersInjector(appEnvProvider, requestStrategyProvider, attachmentFileManagerProvider);
    }

    /**
     * Setters assign without null checks, so a null argument simply clears the field.
     */
    public static void injectAppEnv(FileServiceModel instance, AppEnv appEnv) {
        instance.appEnv = appEnv;
    }

    public static void injectRequestStrategy(FileServiceModel instance, WorkspaceClientRequestStrategy requestStrategy) {
        instance.requestStrategy = requestStrategy;
    }

    public static void injectAttachmentFileManager(FileServiceModel instance, AttachmentFileManager attachmentFileManager) {
        instance.attachmentFileManager = attachmentFileManager;
    }
}
