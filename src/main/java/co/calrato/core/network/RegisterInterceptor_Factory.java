/*
 * Dagger factory for RegisterInterceptor, which takes no dependencies. The factory itself is one
 * shared instance, but every get still constructs a new interceptor.
 */
package co.calrato.core.network;

import dagger.internal.Factory;

public final class RegisterInterceptor_Factory implements Factory<RegisterInterceptor> {
  @Override
  public RegisterInterceptor get() {
    return newInstance();
  }

  public static RegisterInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterInterceptor newInstance() {
    return new RegisterInterceptor();
  }

  /**
   * The holder class delays creating the shared factory until create is first called.
   */
  private static final class InstanceHolder {
    static final RegisterInterceptor_Factory INSTANCE = new RegisterInterceptor_Factory();
  }
}
