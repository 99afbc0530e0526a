package com.yandex.dalveto.androidapp.network;

import android.content.Context;

import rf.b_2;

import zg.a_2;

/**
 * Assigns the context and API requests processor fields of APIRequest.Companion.RequestContext.
 * Those fields must stay visible to this package, or these direct writes will not compile.
 */
public final class APIRequest_Companion_RequestContext_MembersInjector implements b_2<APIRequest.Companion.RequestContext> {
  private final a_2<Context> contextProvider;

  private final a_2<DalvetoApiRequestsProcessor> apiRequestsProcessorProvider;

  public APIRequest_Companion_RequestContext_MembersInjector(
      a_2<Context> contextProvider,
      a_2<DalvetoApiRequestsProcessor> apiRequestsProcessorProvider) {
    this.contextProvider = contextProvider;
    this.apiRequestsProcessorProvider = apiRequestsProcessorProvider;
  }

  public static b_2<APIRequest.Companion.RequestContext> create(
      a_2<Context> contextProvider,
      a_2<DalvetoApiRequestsProcessor> apiRequestsProcessorProvider) {
    return new APIRequest_Companion_RequestContext_MembersInjector(contextProvider, apiRequestsProcessorProvider);
  }

  public static void injectContext(APIRequest.Companion.RequestContext instance, Context context) {
    instance.context = context;
  }

  public static void injectApiRequestsProcessor(APIRequest.Companion.RequestContext instance,
      DalvetoApiRequestsProcessor apiRequestsProcessor) {
    instance.apiRequestsProcessor = apiRequestsProcessor;
  }

  @Override
  public void injectMembers(APIRequest.Companion.RequestContext instance) {
    // Each call reads both providers again and overwrites the values the instance already held.
    injectContext(instance, contextProvider.get());
    injectApiRequestsProcessor(instance, apiRequestsProcessorProvider.get());
  }
}
