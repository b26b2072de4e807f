package com.ixvelor.plants.core.network;

import Y5.c_2;

import Z5.a_2;

/**
 * Each get() builds a new view model wired to the notifier the provider supplies.
 */
public final class NetworkStatusViewModel_Factory implements c_2 {
  private final a_2 notifierProvider;

  public NetworkStatusViewModel_Factory(a_2 notifierProvider) {
    this.notifierProvider = notifierProvider;
  }

  @Override
  public NetworkStatusViewModel get() {
    return newInstance((NetworkStatusNotifier) notifierProvider.get());
  }

  public static NetworkStatusViewModel_Factory create(
      a_2 notifierProvider) {
    return new NetworkStatusViewModel_Factory(notifierProvider);
  }

  public static NetworkStatusViewModel newInstance(NetworkStatusNotifier notifier) {
    return new NetworkStatusViewModel(notifier);
  }
}
