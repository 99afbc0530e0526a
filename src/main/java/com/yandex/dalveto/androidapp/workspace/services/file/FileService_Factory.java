package com.yandex.dalveto.androidapp.workspace.services.file;

import android.os.Bundle;

import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.FileServiceView;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileRequester;

import i.c.e_2;

import k.a.a;

/**
 * Builds FileService from eleven providers. The constructor and create() only store them; nothing
 * is resolved until get().
 */
public final class FileService_Factory implements e_2<FileService> {
  private final a<g.q.a.a> localBroadcastManagerProvider;

  private final a<DeviceOrientationService> deviceOrientationServiceProvider;

  private final a<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider;

  private final a<FileServiceView> viewProvider;

  private final a<FileServiceModel> modelProvider;

  private final a<FileRequester> fileRequesterProvider;

  private final a<Workspace> workspaceProvider;

  private final a<SandboxChannel> appChannelProvider;

  private final a<PermissionsRequester> permissionsRequesterProvider;

  private final a<ValuesLocalizator> valuesLocalizatorProvider;

  private final a<Bundle> savedInstanceStateProvider;

  public FileService_Factory(a<g.q.a.a> localBroadcastManagerProvider,
      a<DeviceOrientationService> deviceOrientationServiceProvider,
      a<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider,
      a<FileServiceView> viewProvider, a<FileServiceModel> modelProvider,
      a<FileRequester> fileRequesterProvider, a<Workspace> workspaceProvider,
      a<SandboxChannel> appChannelProvider,
      a<PermissionsRequester> permissionsRequesterProvider,
      a<ValuesLocalizator> valuesLocalizatorProvider,
      a<Bundle> savedInstanceStateProvider) {
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.deviceOrientationServiceProvider = deviceOrientationServiceProvider;
    this.attachmentsUploadStateRepositoryProvider = attachmentsUploadStateRepositoryProvider;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.fileRequesterProvider = fileRequesterProvider;
    this.workspaceProvider = workspaceProvider;
    this.appChannelProvider = appChannelProvider;
    this.permissionsRequesterProvider = permissionsRequesterProvider;
    this.valuesLocalizatorProvider = valuesLocalizatorProvider;
    this.savedInstanceStateProvider = savedInstanceStateProvider;
  }

  @Override
  public FileService get() {
    // Every call reads all eleven providers, left to right, and returns a new FileService, so
    // repeated calls give distinct services. The arguments must stay in the same order as
    // FileService's constructor parameters.
    return newInstance(localBroadcastManagerProvider.get(), deviceOrientationServiceProvider.get(), attachmentsUploadStateRepositoryProvider.get(), viewProvider.get(), modelProvider.get(), fileRequesterProvider.get(), workspaceProvider.get(), appChannelProvider.get(), permissionsRequesterProvider.get(), valuesLocalizatorProvider.get(), savedInstanceStateProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static FileService_Factory create(
      a<g.q.a.a> localBroadcastManagerProvider,
      a<DeviceOrientationService> deviceOrientationServiceProvider,
      a<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider,
      a<FileServiceView> viewProvider, a<FileServiceModel> modelProvider,
      a<FileRequester> fileRequesterProvider, a<Workspace> workspaceProvider,
      a<SandboxChannel> appChannelProvider,
      a<PermissionsRequester> permissionsRequesterProvider,
      a<ValuesLocalizator> valuesLocalizatorProvider,
      a<Bundle> savedInstanceStateProvider) {
    return new FileService_Factory(localBroadcastManagerProvider, deviceOrientationServiceProvider, attachmentsUploadStateRepositoryProvider, viewProvider, modelProvider, fileRequesterProvider, workspaceProvider, appChannelProvider, permissionsRequesterProvider, valuesLocalizatorProvider, savedInstanceStateProvider);
  }

  /**
   * Builds a FileService directly from ready values, bypassing the providers. Argument order is
   * the same as in get().
   */
  public static FileService newInstance(g.q.a.a localBroadcastManager,
      DeviceOrientationService deviceOrientationService,
      AttachmentsUploadStateRepository attachmentsUploadStateRepository, FileServiceView view,
      FileServiceModel model, FileRequester fileRequester, Workspace workspace,
      SandboxChannel appChannel, PermissionsRequester permissionsRequester,
      ValuesLocalizator valuesLocalizator, Bundle savedInstanceState) {
    return new FileService(localBroadcastManager, deviceOrientationService, attachmentsUploadStateRepository, view, model, fileRequester, workspace, appChannel, permissionsRequester, valuesLocalizator, savedInstanceState);
  }
}
