/*
 * Dagger factory that creates a NetworkStatusNotifier, which takes no arguments. One shared
 * factory object is reused across create() calls, but each get() constructs a new notifier.
 */
package com.ixvelor.plants.core.network;

import dagger.internal.Factory;

public final class NetworkStatusNotifier_Factory implements Factory {
  @Override
  public NetworkStatusNotifier get() {
    return newInstance();
  }

  public static NetworkStatusNotifier_Factory create() {
    return InstanceHolder.instance();
  }

  /**
   * Each call makes a fresh notifier, so observers and publishers share events only if the binding
   * reuses one instance.
   */
  public static NetworkStatusNotifier newInstance() {
    return new NetworkStatusNotifier();
  }

  public static final class InstanceHolder {
    private static final NetworkStatusNotifier_Factory INSTANCE = new NetworkStatusNotifier_Factory();

    private InstanceHolder() {
    }

    public static NetworkStatusNotifier_Factory instance() {
      return INSTANCE;
    }
  }
}
