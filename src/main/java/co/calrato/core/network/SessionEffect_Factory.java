/*
 * Dagger factory for SessionEffect with no dependencies. create always returns the same factory
 * held in InstanceHolder, while get builds a fresh SessionEffect on each call.
 */
package co.calrato.core.network;

import dagger.internal.Factory;

public final class SessionEffect_Factory implements Factory<SessionEffect> {
  @Override
  public SessionEffect get() {
    return newInstance();
  }

  public static SessionEffect_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionEffect newInstance() {
    return new SessionEffect();
  }

  private static final class InstanceHolder {
    static final SessionEffect_Factory INSTANCE = new SessionEffect_Factory();
  }
}
