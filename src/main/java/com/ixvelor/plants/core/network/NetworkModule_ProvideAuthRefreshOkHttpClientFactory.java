package com.ixvelor.plants.core.network;

import R6.E_2;
import R6.r_2;

import Y5.c_2;

import Z5.a_2;

/**
 * The refresh client takes only the error and base-URL interceptors; unlike the main client
 * factory, it gets no AuthInterceptor or TokenAuthenticator.
 */
public final class NetworkModule_ProvideAuthRefreshOkHttpClientFactory implements c_2 {
  private final a_2 networkErrorInterceptorProvider;

  private final a_2 dynamicBaseUrlInterceptorProvider;

  public NetworkModule_ProvideAuthRefreshOkHttpClientFactory(
      a_2 networkErrorInterceptorProvider,
      a_2 dynamicBaseUrlInterceptorProvider) {
    this.networkErrorInterceptorProvider = networkErrorInterceptorProvider;
    this.dynamicBaseUrlInterceptorProvider = dynamicBaseUrlInterceptorProvider;
  }

  @Override
  public E_2 get() {
    // The argument order must match provideAuthRefreshOkHttpClient: the error interceptor first,
    // then the base-URL interceptor.
    return provideAuthRefreshOkHttpClient((NetworkErrorInterceptor) networkErrorInterceptorProvider.get(), (DynamicBaseUrlInterceptor) dynamicBaseUrlInterceptorProvider.get());
  }

  public static NetworkModule_ProvideAuthRefreshOkHttpClientFactory create(
      a_2 networkErrorInterceptorProvider,
      a_2 dynamicBaseUrlInterceptorProvider) {
    return new NetworkModule_ProvideAuthRefreshOkHttpClientFactory(networkErrorInterceptorProvider, dynamicBaseUrlInterceptorProvider);
  }

  public static E_2 provideAuthRefreshOkHttpClient(
      NetworkErrorInterceptor networkErrorInterceptor, DynamicBaseUrlInterceptor dynamicBaseUrlInterceptor) {
    E_2 client = NetworkModule.INSTANCE.provideAuthRefreshOkHttpClient(networkErrorInterceptor, dynamicBaseUrlInterceptor);
    r_2.u(client);
    return client;
  }
}
