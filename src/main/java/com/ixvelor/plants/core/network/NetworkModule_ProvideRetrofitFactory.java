package com.ixvelor.plants.core.network;

import R6.E_2;
import R6.r_2;

import Y5.c_2;

import Z5.a_2;

import h7.P_2;

/**
 * Combines the client and JSON providers. ProvideApiServiceFactory's retrofitProvider takes the
 * same result type.
 */
public final class NetworkModule_ProvideRetrofitFactory implements c_2 {
  private final a_2 okHttpClientProvider;

  private final a_2 jsonProvider;

  public NetworkModule_ProvideRetrofitFactory(a_2 okHttpClientProvider,
      a_2 jsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public P_2 get() {
    // Both providers are read on each get(), and no built result is kept by this factory.
    return provideRetrofit((E_2) okHttpClientProvider.get(), (O6.c_2) jsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      a_2 okHttpClientProvider, a_2 jsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider, jsonProvider);
  }

  public static P_2 provideRetrofit(E_2 okHttpClient, O6.c_2 json) {
    P_2 retrofit = NetworkModule.INSTANCE.provideRetrofit(okHttpClient, json);
    r_2.u(retrofit);
    return retrofit;
  }
}
