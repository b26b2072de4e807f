/*
 * Dagger factory for the kotlinx.serialization Json instance. It has no dependencies, so one
 * shared factory object serves every create() call, while each get() still asks
 * NetworkModule.INSTANCE.provideJson for its result.
 */
package com.ixvelor.plants.core.network;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NetworkModule_ProvideJsonFactory implements Factory {
  @Override
  public kotlinx.serialization.json.Json get() {
    return provideJson();
  }

  public static NetworkModule_ProvideJsonFactory create() {
    // Returns the single instance from InstanceHolder, because a factory with no fields has no
    // per-binding state to keep apart.
    return InstanceHolder.instance();
  }

  public static kotlinx.serialization.json.Json provideJson() {
    kotlinx.serialization.json.Json json = NetworkModule.INSTANCE.provideJson();
    Preconditions.checkNotNullFromProvides(json);
    return json;
  }

  /**
   * The static field is initialized when this holder class is first used, so the shared factory is
   * created lazily and only once.
   */
  public static final class InstanceHolder {
    private static final NetworkModule_ProvideJsonFactory INSTANCE = new NetworkModule_ProvideJsonFactory();

    private InstanceHolder() {
    }

    public static NetworkModule_ProvideJsonFactory instance() {
      return INSTANCE;
    }
  }
}
