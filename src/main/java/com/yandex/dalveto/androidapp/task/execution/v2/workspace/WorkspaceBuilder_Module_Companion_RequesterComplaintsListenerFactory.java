/*
 * Adapts a WorkspaceInteractor into a RequesterComplaintsInteractor.Listener. get() fetches the
 * interactor from its single Provider and passes it to
 * WorkspaceBuilder.Module.Companion.requesterComplaintsListener. The result is run through
 * Preconditions.checkNotNull, so a null listener raises NullPointerException instead of being
 * returned.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester.RequesterComplaintsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_Companion_RequesterComplaintsListenerFactory implements Factory {
   private final Provider interactorProvider;

   public WorkspaceBuilder_Module_Companion_RequesterComplaintsListenerFactory(Provider interactorProvider) {
      this.interactorProvider = interactorProvider;
   }

   public static WorkspaceBuilder_Module_Companion_RequesterComplaintsListenerFactory create(Provider interactorProvider) {
      return new WorkspaceBuilder_Module_Companion_RequesterComplaintsListenerFactory(interactorProvider);
   }

   /**
    * A normal return is never null. The conversion itself happens in the Companion method.
    */
   public static RequesterComplaintsInteractor.Listener requesterComplaintsListener(WorkspaceInteractor interactor) {
      return (RequesterComplaintsInteractor.Listener)Preconditions.checkNotNull(WorkspaceBuilder.Module.Companion.requesterComplaintsListener(interactor));
   }

   @Override
   public RequesterComplaintsInteractor.Listener get() {
      // The interactor provider is asked again on every call, so this factory reuses no earlier
      // listener.
      return requesterComplaintsListener((WorkspaceInteractor)this.interactorProvider.get());
   }
}
