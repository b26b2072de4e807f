/*
 * Dagger factory that exposes KeyModule.provide as a Boolean. It has no dependencies, so a single
 * shared factory instance is returned by create().
 */
package com.ixvelor.plants.core.network;

import dagger.internal.Factory;

public final class NetworkStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    // The primitive true from provide() is autoboxed to Boolean to match the factory's return
    // type.
    return provide();
  }

  public static NetworkStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return NetworkStatusViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the shared factory until its first use and then returns the same
   * object on every later call.
   */
  public static final class InstanceHolder {
    private static final NetworkStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkStatusViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static NetworkStatusViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
