package com.ixvelor.plants.core.network;

import R6.E_2;
import R6.r_2;

import Y5.c_2;

import Z5.a_2;

/**
 * Builds this ApiService straight from a client and JSON instance, not from the Retrofit provider
 * used by ProvideApiServiceFactory.
 */
public final class NetworkModule_ProvideAuthRefreshApiServiceFactory implements c_2 {
  private final a_2 okHttpClientProvider;

  private final a_2 jsonProvider;

  public NetworkModule_ProvideAuthRefreshApiServiceFactory(
      a_2 okHttpClientProvider, a_2 jsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ApiService get() {
    // Both providers are read on every get(), and nothing is cached between calls.
    return provideAuthRefreshApiService((E_2) okHttpClientProvider.get(), (O6.c_2) jsonProvider.get());
  }

  public static NetworkModule_ProvideAuthRefreshApiServiceFactory create(
      a_2 okHttpClientProvider, a_2 jsonProvider) {
    return new NetworkModule_ProvideAuthRefreshApiServiceFactory(okHttpClientProvider, jsonProvider);
  }

  public static ApiService provideAuthRefreshApiService(E_2 okHttpClient, O6.c_2 json) {
    ApiService service = NetworkModule.INSTANCE.provideAuthRefreshApiService(okHttpClient, json);
    r_2.u(service);
    return service;
  }
}
