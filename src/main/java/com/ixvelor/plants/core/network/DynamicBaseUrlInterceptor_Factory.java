/*
 * Dagger factory that builds a DynamicBaseUrlInterceptor from a ServerUrlResolver. get() pulls a
 * resolver from the provider on each call and passes it to newInstance, so this factory keeps no
 * instance between calls.
 */
package com.ixvelor.plants.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicBaseUrlInterceptor_Factory implements Factory {
  private final Provider serverUrlResolverProvider;

  public DynamicBaseUrlInterceptor_Factory(Provider serverUrlResolverProvider) {
    this.serverUrlResolverProvider = serverUrlResolverProvider;
  }

  @Override
  public DynamicBaseUrlInterceptor get() {
    // The raw Provider type forces this cast, and a binding of the wrong type fails here with
    // ClassCastException rather than at construction.
    return newInstance((ServerUrlResolver) serverUrlResolverProvider.get());
  }

  public static DynamicBaseUrlInterceptor_Factory create(
      Provider serverUrlResolverProvider) {
    return new DynamicBaseUrlInterceptor_Factory(serverUrlResolverProvider);
  }

  public static DynamicBaseUrlInterceptor newInstance(ServerUrlResolver serverUrlResolver) {
    return new DynamicBaseUrlInterceptor(serverUrlResolver);
  }
}
