package com.ixvelor.plants.core.network;

import app.auth.SecureTokenStore;

import Y5.c_2;

import Z5.a_2;

/**
 * Each get() builds a new AuthInterceptor; no instance is cached in this factory.
 */
public final class AuthInterceptor_Factory implements c_2 {
  private final a_2 tokenManagerProvider;

  public AuthInterceptor_Factory(a_2 tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The provider must yield a SecureTokenStore, or this cast throws ClassCastException.
    return newInstance((SecureTokenStore) tokenManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(a_2 tokenManagerProvider) {
    return new AuthInterceptor_Factory(tokenManagerProvider);
  }

  public static AuthInterceptor newInstance(SecureTokenStore tokenManager) {
    return new AuthInterceptor(tokenManager);
  }
}
