package com.ixvelor.plants.core.network;

import R6.r_2;

import Y5.c_2;

import Z5.a_2;

import h7.P_2;

public final class NetworkModule_ProvideApiServiceFactory implements c_2 {
  private final a_2 retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The provider must yield the type NetworkModule expects here; any other type fails the cast at
   * runtime.
   */
  @Override
  public ApiService get() {
    return provideApiService((P_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      a_2 retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so the service can be built without first creating a factory instance.
   */
  public static ApiService provideApiService(P_2 retrofit) {
    ApiService service = NetworkModule.INSTANCE.provideApiService(retrofit);
    r_2.u(service);
    return service;
  }
}
