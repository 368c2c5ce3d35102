/*
 * Dagger factory for AuthInterceptor. Each get call pulls a SessionEffect and a
 * GuestSessionManager from their providers and passes them to a fresh constructor call, so whether
 * those two objects are shared or new depends on what the providers return. The constructor is
 * private, so create is the way to obtain the factory.
 */
package co.calrato.core.network;

import co.calrato.core.network.guestAuth.GuestSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<SessionEffect> sessionEffectProvider;

  private final Provider<GuestSessionManager> guestSessionManagerProvider;

  private AuthInterceptor_Factory(Provider<SessionEffect> sessionEffectProvider,
      Provider<GuestSessionManager> guestSessionManagerProvider) {
    this.sessionEffectProvider = sessionEffectProvider;
    this.guestSessionManagerProvider = guestSessionManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Arguments are resolved in constructor order: the session effect first, then the guest
    // session manager.
    return newInstance(sessionEffectProvider.get(), guestSessionManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<SessionEffect> sessionEffectProvider,
      Provider<GuestSessionManager> guestSessionManagerProvider) {
    return new AuthInterceptor_Factory(sessionEffectProvider, guestSessionManagerProvider);
  }

  public static AuthInterceptor newInstance(SessionEffect sessionEffect,
      GuestSessionManager guestSessionManager) {
    return new AuthInterceptor(sessionEffect, guestSessionManager);
  }
}
