/*
 * Hilt module holders for NetworkStatusViewModel. BindsModule maps the view model to the ViewModel
 * type, and KeyModule supplies a boolean value for its key.
 */
package com.ixvelor.plants.core.network;

import androidx.lifecycle.ViewModel;

public final class NetworkStatusViewModel_HiltModules {
  private NetworkStatusViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract binding with no body, so the view model instance itself is returned as a
     * ViewModel.
     */
    public abstract ViewModel binds(NetworkStatusViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true and reads no state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
