/*
 * Dagger factory for an ApiService that is built straight from an OkHttpClient and a Json
 * instance, not from a Retrofit as in NetworkModule_ProvideApiServiceFactory. Both inputs come
 * from providers on every get(), and construction is delegated to NetworkModule.INSTANCE.
 */
package com.ixvelor.plants.core.network;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthRefreshApiServiceFactory implements Factory {
  private final Provider okHttpClientProvider;

  private final Provider jsonProvider;

  public NetworkModule_ProvideAuthRefreshApiServiceFactory(
      Provider okHttpClientProvider, Provider jsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ApiService get() {
    // Each provider is queried in argument order, the client first and then the Json, and both
    // untyped results are cast to the parameter types.
    return provideAuthRefreshApiService((OkHttpClient) okHttpClientProvider.get(), (kotlinx.serialization.json.Json) jsonProvider.get());
  }

  public static NetworkModule_ProvideAuthRefreshApiServiceFactory create(
      Provider okHttpClientProvider, Provider jsonProvider) {
    return new NetworkModule_ProvideAuthRefreshApiServiceFactory(okHttpClientProvider, jsonProvider);
  }

  public static ApiService provideAuthRefreshApiService(OkHttpClient okHttpClient, kotlinx.serialization.json.Json json) {
    ApiService service = NetworkModule.INSTANCE.provideAuthRefreshApiService(okHttpClient, json);
    // A null return from the module method throws NullPointerException here instead of reaching a
    // caller.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
