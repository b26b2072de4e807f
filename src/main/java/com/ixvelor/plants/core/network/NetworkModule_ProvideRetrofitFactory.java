/*
 * Dagger factory for Retrofit that combines an OkHttpClient and a Json instance, both taken from
 * providers, through NetworkModule.INSTANCE.provideRetrofit. Its output feeds
 * NetworkModule_ProvideApiServiceFactory, whose get() casts its provider's value to Retrofit.
 */
package com.ixvelor.plants.core.network;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory {
  private final Provider okHttpClientProvider;

  private final Provider jsonProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider okHttpClientProvider,
      Provider jsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is called before the Json provider, and each untyped result is cast to
    // its parameter type.
    return provideRetrofit((OkHttpClient) okHttpClientProvider.get(), (kotlinx.serialization.json.Json) jsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider okHttpClientProvider, Provider jsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider, jsonProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, kotlinx.serialization.json.Json json) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(okHttpClient, json);
    // Throws NullPointerException if the module returns null, so the ApiService factory never
    // receives a null Retrofit.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
