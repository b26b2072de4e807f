package com.ixvelor.plants.core.network;

import R6.r_2;

import Y5.c_2;

/**
 * Stateless, so the single shared instance from InstanceHolder serves every caller.
 */
public final class NetworkModule_ProvideJsonFactory implements c_2 {
  @Override
  public O6.c_2 get() {
    return provideJson();
  }

  public static NetworkModule_ProvideJsonFactory create() {
    return InstanceHolder.instance();
  }

  public static O6.c_2 provideJson() {
    O6.c_2 json = NetworkModule.INSTANCE.provideJson();
    r_2.u(json);
    return json;
  }

  /**
   * Holder idiom: INSTANCE is created on the first call to instance(), and class initialization
   * makes that thread-safe.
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
