package com.ixvelor.plants.core.network;

import Y5.c_2;

import Z5.a_2;

/**
 * Each get() builds a new interceptor around the notifier the provider returns at that moment.
 */
public final class NetworkErrorInterceptor_Factory implements c_2 {
  private final a_2 notifierProvider;

  public NetworkErrorInterceptor_Factory(a_2 notifierProvider) {
    this.notifierProvider = notifierProvider;
  }

  @Override
  public NetworkErrorInterceptor get() {
    // The provider must yield a NetworkStatusNotifier, or the cast throws.
    return newInstance((NetworkStatusNotifier) notifierProvider.get());
  }

  public static NetworkErrorInterceptor_Factory create(
      a_2 notifierProvider) {
    return new NetworkErrorInterceptor_Factory(notifierProvider);
  }

  public static NetworkErrorInterceptor newInstance(NetworkStatusNotifier notifier) {
    return new NetworkErrorInterceptor(notifier);
  }
}
