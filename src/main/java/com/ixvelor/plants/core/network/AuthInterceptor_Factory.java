/*
 * Dagger factory that builds an AuthInterceptor around a SecureTokenStore taken from a provider.
 * get() asks the provider for a store on every call and hands it to newInstance, which other code
 * can also call directly with a store it already has.
 */
package com.ixvelor.plants.core.network;

import app.auth.SecureTokenStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory {
  private final Provider tokenManagerProvider;

  public AuthInterceptor_Factory(Provider tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The provider is untyped, so this cast throws ClassCastException if the binding yields
    // anything other than a SecureTokenStore.
    return newInstance((SecureTokenStore) tokenManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider tokenManagerProvider) {
    return new AuthInterceptor_Factory(tokenManagerProvider);
  }

  public static AuthInterceptor newInstance(SecureTokenStore tokenManager) {
    return new AuthInterceptor(tokenManager);
  }
}
