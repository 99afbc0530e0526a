package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy;

import di.Factory;

import providers.Provider2;

/**
 * Factory for FileServiceModel. Providers are untyped, so every dependency is cast on each get().
 */
public final class FileServiceModel_Factory implements Factory {
    private final Provider2 appEnvProvider;

    private final Provider2 requestStrategyProvider;

    private final Provider2 attachmentFileManagerProvider;

    private final Provider2 coordinatesPreparerProvider;

    public FileServiceModel_Factory(
            Provider2 appEnvProvider,
            Provider2 requestStrategyProvider,
            Provider2 attachmentFileManagerProvider,
            Provider2 coordinatesPreparerProvider) {
        this.appEnvProvider = appEnvProvider;
        this.requestStrategyProvider = requestStrategyProvider;
        this.attachmentFileManagerProvider = attachmentFileManagerProvider;
        this.coordinatesPreparerProvider = coordinatesPreparerProvider;
    }

    @Override
    public FileServiceModel get() {
        // Casts follow the constructor parameter order. A provider bound to the wrong type fails
        // here with a ClassCastException.
        return newInstance(
                (AppEnv) appEnvProvider.get(),
                (WorkspaceClientRequestStrategy) requestStrategyProvider.get(),
                (AttachmentFileManager) attachmentFileManagerProvider.get(),
                (FileServiceCoordinatesPreparer) coordinatesPreparerProvider.get());
    }

    /**
     * Static entry point that only stores the providers. Nothing is resolved until get() is
     * called.
     */
    public static FileServiceModel_Factory create(Provider2 appEnvProvider, Provider2 requestStrategyProvider,
                                                  Provider2 attachmentFileManagerProvider, Provider2 coordinatesPreparerProvider) {
        return new FileServiceModel_Factory(appEnvProvider, requestStrategyProvider, attachmentFileManagerProvider, coordinatesPreparerProvider);
    }

    public static FileServiceModel newInstance(AppEnv appEnv, WorkspaceClientRequestStrategy requestStrategy,
            AttachmentFileManager attachmentFileManager, FileServiceCoordinatesPreparer coordinatesPreparer) {
        return new FileServiceModel(appEnv, requestStrategy, attachmentFileManager, coordinatesPreparer);
    }
}
