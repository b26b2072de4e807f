package com.ixvelor.plants.core.network;

import Y5.c_2;

import Z5.a_2;

/**
 * Each get() constructs a new interceptor around whatever resolver the provider returns at that
 * moment.
 */
public final class DynamicBaseUrlInterceptor_Factory implements c_2 {
  private final a_2 serverUrlResolverProvider;

  public DynamicBaseUrlInterceptor_Factory(a_2 serverUrlResolverProvider) {
    this.serverUrlResolverProvider = serverUrlResolverProvider;
  }

  @Override
  public DynamicBaseUrlInterceptor get() {
    // Throws ClassCastException if the provider yields anything but a ServerUrlResolver.
    return newInstance((ServerUrlResolver) serverUrlResolverProvider.get());
  }

  public static DynamicBaseUrlInterceptor_Factory create(
      a_2 serverUrlResolverProvider) {
    return new DynamicBaseUrlInterceptor_Factory(serverUrlResolverProvider);
  }

  public static DynamicBaseUrlInterceptor newInstance(ServerUrlResolver serverUrlResolver) {
    return new DynamicBaseUrlInterceptor(serverUrlResolver);
  }
}
