/*
 * Dagger factory for FileService, which takes eleven dependencies. Among them are the view, the
 * model, a file requester, the workspace, a sandbox channel, a permissions requester and the saved
 * instance state Bundle. Each get() asks every Provider once, in constructor order, and builds a
 * new FileService. create wraps a set of Providers, and newInstance builds the service from values
 * already in hand.
 */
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileService_Factory implements Factory<FileService> {
  /**
   * Its value, of type g.q.a.a, is passed through unchanged as FileService's first constructor
   * argument.
   */
  private final Provider<g.q.a.a> localBroadcastManagerProvider;

  private final Provider<DeviceOrientationService> deviceOrientationServiceProvider;

  private final Provider<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider;

  private final Provider<FileServiceView> viewProvider;

  /**
   * Called once per get(), so each FileService gets the model this Provider returns at that
   * moment.
   */
  private final Provider<FileServiceModel> modelProvider;

  private final Provider<FileRequester> fileRequesterProvider;

  private final Provider<Workspace> workspaceProvider;

  /**
   * Supplies the SandboxChannel that FileService receives as appChannel.
   */
  private final Provider<SandboxChannel> appChannelProvider;

  private final Provider<PermissionsRequester> permissionsRequesterProvider;

  private final Provider<ValuesLocalizator> valuesLocalizatorProvider;

  /**
   * The Bundle is read at each get(), so the saved state a FileService receives is whatever this
   * Provider returns when that service is constructed.
   */
  private final Provider<Bundle> savedInstanceStateProvider;

  /**
   * Only stores the eleven Providers; none is called until get(), so building the factory does not
   * touch the dependencies.
   */
  public FileService_Factory(Provider<g.q.a.a> localBroadcastManagerProvider,
      Provider<DeviceOrientationService> deviceOrientationServiceProvider,
      Provider<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider,
      Provider<FileServiceView> viewProvider, Provider<FileServiceModel> modelProvider,
      Provider<FileRequester> fileRequesterProvider, Provider<Workspace> workspaceProvider,
      Provider<SandboxChannel> appChannelProvider,
      Provider<PermissionsRequester> permissionsRequesterProvider,
      Provider<ValuesLocalizator> valuesLocalizatorProvider,
      Provider<Bundle> savedInstanceStateProvider) {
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
    // Providers are called in the constructor's parameter order. That call sequence also fixes the
    // order in which the Providers run, which matters only if one of them has side effects.
    return newInstance(localBroadcastManagerProvider.get(), deviceOrientationServiceProvider.get(), attachmentsUploadStateRepositoryProvider.get(), viewProvider.get(), modelProvider.get(), fileRequesterProvider.get(), workspaceProvider.get(), appChannelProvider.get(), permissionsRequesterProvider.get(), valuesLocalizatorProvider.get(), savedInstanceStateProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven Providers in the same order.
   */
  public static FileService_Factory create(
      Provider<g.q.a.a> localBroadcastManagerProvider,
      Provider<DeviceOrientationService> deviceOrientationServiceProvider,
      Provider<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider,
      Provider<FileServiceView> viewProvider, Provider<FileServiceModel> modelProvider,
      Provider<FileRequester> fileRequesterProvider, Provider<Workspace> workspaceProvider,
      Provider<SandboxChannel> appChannelProvider,
      Provider<PermissionsRequester> permissionsRequesterProvider,
      Provider<ValuesLocalizator> valuesLocalizatorProvider,
      Provider<Bundle> savedInstanceStateProvider) {
    return new FileService_Factory(localBroadcastManagerProvider, deviceOrientationServiceProvider, attachmentsUploadStateRepositoryProvider, viewProvider, modelProvider, fileRequesterProvider, workspaceProvider, appChannelProvider, permissionsRequesterProvider, valuesLocalizatorProvider, savedInstanceStateProvider);
  }

  /**
   * Builds the service from values already in hand, skipping every Provider, and forwards the
   * arguments in the same order to FileService's constructor.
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
