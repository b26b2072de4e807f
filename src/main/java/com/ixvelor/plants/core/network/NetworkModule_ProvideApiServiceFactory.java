/*
 * Dagger factory for ApiService that fetches a Retrofit from its provider and delegates to
 * NetworkModule.INSTANCE.provideApiService. The static provideApiService can be called without a
 * factory instance.
 */
package com.ixvelor.plants.core.network;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceFactory implements Factory {
  private final Provider retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static ApiService provideApiService(Retrofit retrofit) {
    ApiService service = NetworkModule.INSTANCE.provideApiService(retrofit);
    // Throws NullPointerException if the module method returns null, so no caller is handed a null
    // ApiService.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
