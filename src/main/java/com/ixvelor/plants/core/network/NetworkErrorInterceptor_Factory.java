/*
 * Dagger factory that builds a NetworkErrorInterceptor around a NetworkStatusNotifier. get()
 * fetches a notifier from the provider and passes it to newInstance, creating a new interceptor on
 * each call.
 */
package com.ixvelor.plants.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkErrorInterceptor_Factory implements Factory {
  private final Provider notifierProvider;

  public NetworkErrorInterceptor_Factory(Provider notifierProvider) {
    this.notifierProvider = notifierProvider;
  }

  @Override
  public NetworkErrorInterceptor get() {
    // The cast is needed because the provider is untyped; whether each call sees the same notifier
    // depends on how the provider was bound.
    return newInstance((NetworkStatusNotifier) notifierProvider.get());
  }

  public static NetworkErrorInterceptor_Factory create(
      Provider notifierProvider) {
    return new NetworkErrorInterceptor_Factory(notifierProvider);
  }

  public static NetworkErrorInterceptor newInstance(NetworkStatusNotifier notifier) {
    return new NetworkErrorInterceptor(notifier);
  }
}
