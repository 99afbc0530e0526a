/*
 * Sets the context and API request processor fields on an APIRequest.Companion.RequestContext
 * instance. The two providers are stored at construction. injectMembers reads each one once per
 * call and assigns the value through the matching static method.
 */
package com.yandex.dalveto.androidapp.network;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class APIRequest_Companion_RequestContext_MembersInjector implements MembersInjector<APIRequest.Companion.RequestContext> {
  private final Provider<Context> contextProvider;

  private final Provider<DalvetoApiRequestsProcessor> apiRequestsProcessorProvider;

  public APIRequest_Companion_RequestContext_MembersInjector(
      Provider<Context> contextProvider,
      Provider<DalvetoApiRequestsProcessor> apiRequestsProcessorProvider) {
    this.contextProvider = contextProvider;
    this.apiRequestsProcessorProvider = apiRequestsProcessorProvider;
  }

  public static MembersInjector<APIRequest.Companion.RequestContext> create(
      Provider<Context> contextProvider,
      Provider<DalvetoApiRequestsProcessor> apiRequestsProcessorProvider) {
    return new APIRequest_Companion_RequestContext_MembersInjector(contextProvider, apiRequestsProcessorProvider);
  }

  public static void injectContext(APIRequest.Companion.RequestContext instance, Context context) {
    // Assigns the field directly, so RequestContext must expose it to this package.
    instance.context = context;
  }

  public static void injectApiRequestsProcessor(APIRequest.Companion.RequestContext instance,
      DalvetoApiRequestsProcessor apiRequestsProcessor) {
    instance.apiRequestsProcessor = apiRequestsProcessor;
  }

  @Override
  public void injectMembers(APIRequest.Companion.RequestContext instance) {
    // The context is set before the processor, and each call reads both providers again.
    injectContext(instance, contextProvider.get());
    injectApiRequestsProcessor(instance, apiRequestsProcessorProvider.get());
  }
}
