/*
 * Creates the SandboxChannel as a Dagger Factory from a SandboxJsInterface and an IdGenerator.
 * get() resolves the two stored Providers, interface first, and casts each value. It passes them
 * through the static sandboxChannel method to WorkspaceBuilder.Module.Companion.sandboxChannel.
 * Preconditions.checkNotNull makes a null channel raise NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxJsInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.yandex.dalveto.androidapp.utils.IdGenerator;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_Companion_SandboxChannelFactory implements Factory {
   private final Provider sandboxJsInterfaceProvider;
   private final Provider identifierGeneratorProvider;

   /**
    * The first argument must supply the JavaScript interface and the second the IdGenerator. Both
    * are raw Provider, so a swapped pair is only caught by the casts in get().
    */
   public WorkspaceBuilder_Module_Companion_SandboxChannelFactory(Provider sandboxJsInterfaceProvider, Provider identifierGeneratorProvider) {
      this.sandboxJsInterfaceProvider = sandboxJsInterfaceProvider;
      this.identifierGeneratorProvider = identifierGeneratorProvider;
   }

   public static WorkspaceBuilder_Module_Companion_SandboxChannelFactory create(Provider sandboxJsInterfaceProvider, Provider identifierGeneratorProvider) {
      return new WorkspaceBuilder_Module_Companion_SandboxChannelFactory(sandboxJsInterfaceProvider, identifierGeneratorProvider);
   }

   /**
    * For callers that already hold both objects; a normal return is never null.
    */
   public static SandboxChannel sandboxChannel(SandboxJsInterface sandboxJsInterface, IdGenerator identifierGenerator) {
      return (SandboxChannel)Preconditions.checkNotNull(WorkspaceBuilder.Module.Companion.sandboxChannel(sandboxJsInterface, identifierGenerator));
   }

   @Override
   public SandboxChannel get() {
      // Both providers are asked again on every call, so this factory holds no channel between
      // calls.
      return sandboxChannel((SandboxJsInterface)this.sandboxJsInterfaceProvider.get(), (IdGenerator)this.identifierGeneratorProvider.get());
   }
}
