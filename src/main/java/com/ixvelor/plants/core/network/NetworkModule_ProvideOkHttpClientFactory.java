package com.ixvelor.plants.core.network;

import R6.E_2;
import R6.r_2;

import Y5.c_2;

import Z5.a_2;

/**
 * Main client: unlike the refresh client, it also takes AuthInterceptor and TokenAuthenticator
 * alongside the error and base-URL interceptors.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements c_2 {
  private final a_2 networkErrorInterceptorProvider;

  private final a_2 dynamicBaseUrlInterceptorProvider;

  private final a_2 authInterceptorProvider;

  private final a_2 tokenAuthenticatorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      a_2 networkErrorInterceptorProvider,
      a_2 dynamicBaseUrlInterceptorProvider,
      a_2 authInterceptorProvider,
      a_2 tokenAuthenticatorProvider) {
    this.networkErrorInterceptorProvider = networkErrorInterceptorProvider;
    this.dynamicBaseUrlInterceptorProvider = dynamicBaseUrlInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public E_2 get() {
    // All four providers are read on each get(). A cast throws if any provider yields the wrong
    // type.
    return provideOkHttpClient((NetworkErrorInterceptor) networkErrorInterceptorProvider.get(), (DynamicBaseUrlInterceptor) dynamicBaseUrlInterceptorProvider.get(), (AuthInterceptor) authInterceptorProvider.get(), (TokenAuthenticator) tokenAuthenticatorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      a_2 networkErrorInterceptorProvider,
      a_2 dynamicBaseUrlInterceptorProvider,
      a_2 authInterceptorProvider,
      a_2 tokenAuthenticatorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(networkErrorInterceptorProvider, dynamicBaseUrlInterceptorProvider, authInterceptorProvider, tokenAuthenticatorProvider);
  }

  /**
   * Each parameter has a distinct type, so passing arguments in the wrong order fails to compile
   * instead of miswiring the client.
   */
  public static E_2 provideOkHttpClient(NetworkErrorInterceptor networkErrorInterceptor,
      DynamicBaseUrlInterceptor dynamicBaseUrlInterceptor, AuthInterceptor authInterceptor,
      TokenAuthenticator tokenAuthenticator) {
    E_2 client = NetworkModule.INSTANCE.provideOkHttpClient(networkErrorInterceptor, dynamicBaseUrlInterceptor, authInterceptor, tokenAuthenticator);
    r_2.u(client);
    return client;
  }
}
