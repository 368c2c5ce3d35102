/*
 * Dagger factory that builds a UserAuthenticator around a SessionEffect taken from its provider on
 * each get call. create is the entry point because the constructor is private.
 */
package co.calrato.core.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserAuthenticator_Factory implements Factory<UserAuthenticator> {
  private final Provider<SessionEffect> sessionEffectProvider;

  private UserAuthenticator_Factory(Provider<SessionEffect> sessionEffectProvider) {
    this.sessionEffectProvider = sessionEffectProvider;
  }

  @Override
  public UserAuthenticator get() {
    // A new authenticator is made per call; whether they share one SessionEffect depends on what
    // the provider returns.
    return newInstance(sessionEffectProvider.get());
  }

  public static UserAuthenticator_Factory create(Provider<SessionEffect> sessionEffectProvider) {
    return new UserAuthenticator_Factory(sessionEffectProvider);
  }

  public static UserAuthenticator newInstance(SessionEffect sessionEffect) {
    return new UserAuthenticator(sessionEffect);
  }
}
