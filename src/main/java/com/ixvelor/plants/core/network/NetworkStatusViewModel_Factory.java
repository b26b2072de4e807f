/*
 * Dagger factory that builds a NetworkStatusViewModel from a NetworkStatusNotifier taken from a
 * provider. It makes a new view model on every get().
 */
package com.ixvelor.plants.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStatusViewModel_Factory implements Factory {
  private final Provider notifierProvider;

  public NetworkStatusViewModel_Factory(Provider notifierProvider) {
    this.notifierProvider = notifierProvider;
  }

  @Override
  public NetworkStatusViewModel get() {
    // The untyped provider result is cast to NetworkStatusNotifier, and a binding of another type
    // fails here with ClassCastException.
    return newInstance((NetworkStatusNotifier) notifierProvider.get());
  }

  public static NetworkStatusViewModel_Factory create(
      Provider notifierProvider) {
    return new NetworkStatusViewModel_Factory(notifierProvider);
  }

  public static NetworkStatusViewModel newInstance(NetworkStatusNotifier notifier) {
    return new NetworkStatusViewModel(notifier);
  }
}
