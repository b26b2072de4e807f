package com.ixvelor.plants.core.network;

public final class NetworkStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /** Keeps a reference to the {@link NetworkStatusViewModel} type. */
  static NetworkStatusViewModel keepFieldType;

  /**
   * Must equal NetworkStatusViewModel's fully qualified name, so renaming or moving that class
   * requires updating this string.
   */
  public static String lazyClassKeyName = "com.ixvelor.plants.core.network.NetworkStatusViewModel";
}
