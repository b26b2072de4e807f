/*
 * Dagger factory for an OkHttpClient that is built from only a NetworkErrorInterceptor and a
 * DynamicBaseUrlInterceptor. Unlike NetworkModule_ProvideOkHttpClientFactory, it is given no
 * AuthInterceptor and no TokenAuthenticator. get() obtains both interceptors from providers and
 * delegates the client assembly to NetworkModule.INSTANCE.
 */
package com.ixvelor.plants.core.network;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthRefreshOkHttpClientFactory implements Factory {
  private final Provider networkErrorInterceptorProvider;

  private final Provider dynamicBaseUrlInterceptorProvider;

  public NetworkModule_ProvideAuthRefreshOkHttpClientFactory(
      Provider networkErrorInterceptorProvider,
      Provider dynamicBaseUrlInterceptorProvider) {
    this.networkErrorInterceptorProvider = networkErrorInterceptorProvider;
    this.dynamicBaseUrlInterceptorProvider = dynamicBaseUrlInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The error interceptor is fetched before the base-URL interceptor because Java evaluates
    // arguments left to right.
    return provideAuthRefreshOkHttpClient((NetworkErrorInterceptor) networkErrorInterceptorProvider.get(), (DynamicBaseUrlInterceptor) dynamicBaseUrlInterceptorProvider.get());
  }

  public static NetworkModule_ProvideAuthRefreshOkHttpClientFactory create(
      Provider networkErrorInterceptorProvider,
      Provider dynamicBaseUrlInterceptorProvider) {
    return new NetworkModule_ProvideAuthRefreshOkHttpClientFactory(networkErrorInterceptorProvider, dynamicBaseUrlInterceptorProvider);
  }

  /**
   * This static entry point lets callers supply the two interceptors directly. It rejects a null
   * client from the module with NullPointerException.
   */
  public static OkHttpClient provideAuthRefreshOkHttpClient(
      NetworkErrorInterceptor networkErrorInterceptor, DynamicBaseUrlInterceptor dynamicBaseUrlInterceptor) {
    OkHttpClient client = NetworkModule.INSTANCE.provideAuthRefreshOkHttpClient(networkErrorInterceptor, dynamicBaseUrlInterceptor);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
