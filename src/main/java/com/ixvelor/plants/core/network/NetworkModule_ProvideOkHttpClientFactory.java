/*
 * Dagger factory for the main OkHttpClient. It is built from four collaborators: a network error
 * interceptor, a dynamic base-URL interceptor, an auth interceptor and a token authenticator.
 * get() pulls each one from its own untyped provider, casts it, and passes all four to
 * NetworkModule.INSTANCE.provideOkHttpClient. The result is checked for null before it is
 * returned. The auth-refresh client factory takes only the first two of these inputs.
 */
package com.ixvelor.plants.core.network;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory {
  private final Provider networkErrorInterceptorProvider;

  private final Provider dynamicBaseUrlInterceptorProvider;

  private final Provider authInterceptorProvider;

  /**
   * The provider for the TokenAuthenticator, which is the fourth argument passed to the module
   * method.
   */
  private final Provider tokenAuthenticatorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider networkErrorInterceptorProvider,
      Provider dynamicBaseUrlInterceptorProvider,
      Provider authInterceptorProvider,
      Provider tokenAuthenticatorProvider) {
    this.networkErrorInterceptorProvider = networkErrorInterceptorProvider;
    this.dynamicBaseUrlInterceptorProvider = dynamicBaseUrlInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are called in argument order: error interceptor, base-URL interceptor, auth
    // interceptor, then authenticator. A wrongly typed binding fails at its cast with
    // ClassCastException.
    return provideOkHttpClient((NetworkErrorInterceptor) networkErrorInterceptorProvider.get(), (DynamicBaseUrlInterceptor) dynamicBaseUrlInterceptorProvider.get(), (AuthInterceptor) authInterceptorProvider.get(), (TokenAuthenticator) tokenAuthenticatorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider networkErrorInterceptorProvider,
      Provider dynamicBaseUrlInterceptorProvider,
      Provider authInterceptorProvider,
      Provider tokenAuthenticatorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(networkErrorInterceptorProvider, dynamicBaseUrlInterceptorProvider, authInterceptorProvider, tokenAuthenticatorProvider);
  }

  /**
   * A static path for callers that already hold the four collaborators. Any wiring of interceptors
   * into the client happens inside the module method.
   */
  public static OkHttpClient provideOkHttpClient(NetworkErrorInterceptor networkErrorInterceptor,
      DynamicBaseUrlInterceptor dynamicBaseUrlInterceptor, AuthInterceptor authInterceptor,
      TokenAuthenticator tokenAuthenticator) {
    OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient(networkErrorInterceptor, dynamicBaseUrlInterceptor, authInterceptor, tokenAuthenticator);
    // A null client from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
