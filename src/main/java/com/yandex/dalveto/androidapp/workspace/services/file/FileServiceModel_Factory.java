package com.yandex.dalveto.androidapp.workspace.services.file;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.task.WorkspaceClientRequestStrategy;

import i.c.e_2;

import k.a.a;

/**
 * Builds FileServiceModel from four providers. They are read only in get(), never when the factory
 * is created.
 */
public final class FileServiceModel_Factory implements e_2<FileServiceModel> {
  private final a<AppEnv> appEnvProvider;

  private final a<WorkspaceClientRequestStrategy> requestStrategyProvider;

  private final a<AttachmentFileManager> attachmentFileManagerProvider;

  private final a<FileServiceCoordinatesPreparer> coordinatesPreparerProvider;

  public FileServiceModel_Factory(a<AppEnv> appEnvProvider,
      a<WorkspaceClientRequestStrategy> requestStrategyProvider,
      a<AttachmentFileManager> attachmentFileManagerProvider,
      a<FileServiceCoordinatesPreparer> coordinatesPreparerProvider) {
    this.appEnvProvider = appEnvProvider;
    this.requestStrategyProvider = requestStrategyProvider;
    this.attachmentFileManagerProvider = attachmentFileManagerProvider;
    this.coordinatesPreparerProvider = coordinatesPreparerProvider;
  }

  @Override
  public FileServiceModel get() {
    // Each call reads every provider, in constructor parameter order, and constructs a new model;
    // no instance is cached.
    return newInstance(appEnvProvider.get(), requestStrategyProvider.get(), attachmentFileManagerProvider.get(), coordinatesPreparerProvider.get());
  }

  public static FileServiceModel_Factory create(a<AppEnv> appEnvProvider,
      a<WorkspaceClientRequestStrategy> requestStrategyProvider,
      a<AttachmentFileManager> attachmentFileManagerProvider,
      a<FileServiceCoordinatesPreparer> coordinatesPreparerProvider) {
    return new FileServiceModel_Factory(appEnvProvider, requestStrategyProvider, attachmentFileManagerProvider, coordinatesPreparerProvider);
  }

  /**
   * Builds the model directly from ready dependencies, without the providers.
   */
  public static FileServiceModel newInstance(AppEnv appEnv,
      WorkspaceClientRequestStrategy requestStrategy, AttachmentFileManager attachmentFileManager,
      FileServiceCoordinatesPreparer coordinatesPreparer) {
    return new FileServiceModel(appEnv, requestStrategy, attachmentFileManager, coordinatesPreparer);
  }
}
