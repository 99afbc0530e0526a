/*
 * Dagger members injector that sets ProcessedAttachmentsWork's attachmentsInteractor field.
 * injectMembers pulls one value from the provider per call and writes it through the static
 * injectAttachmentsInteractor.
 */
package com.yandex.dalveto.androidapp.services;

import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessedAttachmentsWork_MembersInjector implements MembersInjector<ProcessedAttachmentsWork> {
  private final Provider<AttachmentsInteractor> attachmentsInteractorProvider;

  public ProcessedAttachmentsWork_MembersInjector(
      Provider<AttachmentsInteractor> attachmentsInteractorProvider) {
    this.attachmentsInteractorProvider = attachmentsInteractorProvider;
  }

  public static MembersInjector<ProcessedAttachmentsWork> create(
      Provider<AttachmentsInteractor> attachmentsInteractorProvider) {
    return new ProcessedAttachmentsWork_MembersInjector(attachmentsInteractorProvider);
  }

  /**
   * Must run before the job builds its deletion chain, because that chain dereferences the field.
   */
  @Override
  public void injectMembers(ProcessedAttachmentsWork instance) {
    injectAttachmentsInteractor(instance, attachmentsInteractorProvider.get());
  }

  /**
   * Direct assignment to the package-private field. Making that field private would break this
   * method.
   */
  public static void injectAttachmentsInteractor(ProcessedAttachmentsWork instance,
      AttachmentsInteractor attachmentsInteractor) {
    instance.attachmentsInteractor = attachmentsInteractor;
  }
}
