/*
 * Dagger factory for FileServiceModel. It holds four providers, and on each get() it pulls an
 * AppEnv, a WorkspaceClientRequestStrategy, an AttachmentFileManager and a
 * FileServiceCoordinatesPreparer, then passes them to the model constructor through newInstance.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileServiceModel_Factory implements Factory {
    /**
     * Raw providers; the casts in get() fix the expected type of each.
     */
    private final Provider appEnvProvider;

    private final Provider requestStrategyProvider;

    private final Provider attachmentFileManagerProvider;

    private final Provider coordinatesPreparerProvider;

    public FileServiceModel_Factory(
            Provider appEnvProvider,
            Provider requestStrategyProvider,
            Provider attachmentFileManagerProvider,
            Provider coordinatesPreparerProvider) {
        this.appEnvProvider = appEnvProvider;
        this.requestStrategyProvider = requestStrategyProvider;
        this.attachmentFileManagerProvider = attachmentFileManagerProvider;
        this.coordinatesPreparerProvider = coordinatesPreparerProvider;
    }

    @Override
    public FileServiceModel get() {
        // Each call queries every provider and builds a fresh model; the argument order must match
        // the constructor's parameter order.
        return newInstance(
                (AppEnv) appEnvProvider.get(),
                (WorkspaceClientRequestStrategy) requestStrategyProvider.get(),
                (AttachmentFileManager) attachmentFileManagerProvider.get(),
                (FileServiceCoordinatesPreparer) coordinatesPreparerProvider.get());
    }

    /**
     * Static entry point that only wraps the given providers; nothing is resolved until get().
     */
    public static FileServiceModel_Factory create(Provider appEnvProvider, Provider requestStrategyProvider,
                                                  Provider attachmentFileManagerProvider, Provider coordinatesPreparerProvider) {
        return new FileServiceModel_Factory(appEnvProvider, requestStrategyProvider, attachmentFileManagerProvider, coordinatesPreparerProvider);
    }

    /**
     * Builds the model from ready dependencies; get() uses it after casting.
     */
    public static FileServiceModel newInstance(AppEnv appEnv, WorkspaceClientRequestStrategy requestStrategy,
            AttachmentFileManager attachmentFileManager, FileServiceCoordinatesPreparer coordinatesPreparer) {
        return new FileServiceModel(appEnv, requestStrategy, attachmentFileManager, coordinatesPreparer);
    }
}
