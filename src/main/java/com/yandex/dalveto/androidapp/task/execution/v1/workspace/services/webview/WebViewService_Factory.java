/*
 * Builds WebViewService instances for dagger. The factory holds one javax.inject Provider per
 * constructor argument. On each get() it pulls a fresh value from every provider, casts it to the
 * argument type and passes all seven to the WebViewService constructor through newInstance. The
 * static create method only wraps the providers, while newInstance lets callers that already hold
 * the dependencies build the service without providers. No state is kept beyond the providers, so
 * each get() yields a new WebViewService unless a provider itself returns shared objects.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview;

import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileServiceModel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.WebViewServiceView;

import filestore.LocalFileStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The providers are raw, untyped Provider references, so get() has to cast each value; a provider
 * returning the wrong type fails there with ClassCastException.
 */
public final class WebViewService_Factory implements Factory {
  private final Provider viewProvider;

  private final Provider workspaceProvider;

  private final Provider sandboxChannelProvider;

  private final Provider fileServiceModelProvider;

  private final Provider fileStoreProvider;

  private final Provider uploadStateRepositoryProvider;

  private final Provider commonTaskDerivedDataResolverProvider;

  /**
   * The fields are matched to constructor arguments by position only, so the seven providers must
   * come in the same order as the WebViewService constructor arguments they feed.
   */
  public WebViewService_Factory(
      Provider viewProvider,
      Provider workspaceProvider,
      Provider sandboxChannelProvider,
      Provider fileServiceModelProvider,
      Provider fileStoreProvider,
      Provider uploadStateRepositoryProvider,
      Provider commonTaskDerivedDataResolverProvider) {
    this.viewProvider = viewProvider;
    this.workspaceProvider = workspaceProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.fileServiceModelProvider = fileServiceModelProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.uploadStateRepositoryProvider = uploadStateRepositoryProvider;
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
  }

  public static WebViewService_Factory create(
      Provider viewProvider,
      Provider workspaceProvider,
      Provider sandboxChannelProvider,
      Provider fileServiceModelProvider,
      Provider fileStoreProvider,
      Provider uploadStateRepositoryProvider,
      Provider commonTaskDerivedDataResolverProvider) {
    return new WebViewService_Factory(
            viewProvider,
            workspaceProvider,
            sandboxChannelProvider,
            fileServiceModelProvider,
            fileStoreProvider,
            uploadStateRepositoryProvider,
            commonTaskDerivedDataResolverProvider);
  }

  /**
   * Takes the dependencies in the WebViewService constructor order and adds nothing else, so any
   * change to that constructor must be mirrored here and in get().
   */
  public static WebViewService newInstance(
      WebViewServiceView view,
      Workspace workspace,
      SandboxChannel sandboxChannel,
      FileServiceModel fileServiceModelList,
      LocalFileStore fileStore,
      AttachmentsUploadStateRepository attachmentsUploadStateRepository,
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    return new WebViewService(
        view,
        workspace,
        sandboxChannel,
        fileServiceModelList,
        fileStore,
        attachmentsUploadStateRepository,
        commonTaskDerivedDataResolver);
  }

  /**
   * Calls every provider in field order on each call, so providers with side effects run once per
   * built service.
   */
  @Override
  public WebViewService get() {
    return newInstance(
            (WebViewServiceView) viewProvider.get(),
            (Workspace) workspaceProvider.get(),
            (SandboxChannel) sandboxChannelProvider.get(),
            (FileServiceModel) fileServiceModelProvider.get(),
            (LocalFileStore) fileStoreProvider.get(),
            (AttachmentsUploadStateRepository) uploadStateRepositoryProvider.get(),
            (CommonTaskDerivedDataResolver) commonTaskDerivedDataResolverProvider.get());
  }
}
