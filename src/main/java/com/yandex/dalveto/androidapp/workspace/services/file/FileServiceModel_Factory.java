/*
 * Dagger factory for FileServiceModel. get() calls each of the four Providers once and builds a
 * new model on every call, with no caching in this class.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.task.WorkspaceClientRequestStrategy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileServiceModel_Factory implements Factory<FileServiceModel> {
  private final Provider<AppEnv> appEnvProvider;

  private final Provider<WorkspaceClientRequestStrategy> requestStrategyProvider;

  private final Provider<AttachmentFileManager> attachmentFileManagerProvider;

  /**
   * Each model receives whatever preparer this Provider returns at get() time, so its scoping
   * decides whether models share a preparer.
   */
  private final Provider<FileServiceCoordinatesPreparer> coordinatesPreparerProvider;

  public FileServiceModel_Factory(Provider<AppEnv> appEnvProvider,
      Provider<WorkspaceClientRequestStrategy> requestStrategyProvider,
      Provider<AttachmentFileManager> attachmentFileManagerProvider,
      Provider<FileServiceCoordinatesPreparer> coordinatesPreparerProvider) {
    this.appEnvProvider = appEnvProvider;
    this.requestStrategyProvider = requestStrategyProvider;
    this.attachmentFileManagerProvider = attachmentFileManagerProvider;
    this.coordinatesPreparerProvider = coordinatesPreparerProvider;
  }

  @Override
  public FileServiceModel get() {
    // Argument order matches FileServiceModel's constructor: environment, request strategy, file
    // manager, coordinates preparer.
    return newInstance(appEnvProvider.get(), requestStrategyProvider.get(), attachmentFileManagerProvider.get(), coordinatesPreparerProvider.get());
  }

  /**
   * Stores the Providers only; none is invoked until get().
   */
  public static FileServiceModel_Factory create(Provider<AppEnv> appEnvProvider,
      Provider<WorkspaceClientRequestStrategy> requestStrategyProvider,
      Provider<AttachmentFileManager> attachmentFileManagerProvider,
      Provider<FileServiceCoordinatesPreparer> coordinatesPreparerProvider) {
    return new FileServiceModel_Factory(appEnvProvider, requestStrategyProvider, attachmentFileManagerProvider, coordinatesPreparerProvider);
  }

  /**
   * Builds the model directly from ready dependencies, bypassing all Providers.
   */
  public static FileServiceModel newInstance(AppEnv appEnv,
      WorkspaceClientRequestStrategy requestStrategy, AttachmentFileManager attachmentFileManager,
      FileServiceCoordinatesPreparer coordinatesPreparer) {
    return new FileServiceModel(appEnv, requestStrategy, attachmentFileManager, coordinatesPreparer);
  }
}
