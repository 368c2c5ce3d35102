/*
 * Supplies AuthSheetFactory objects, which need no dependencies, so this factory is a single
 * shared instance while get still builds a new AuthSheetFactory each time.
 */
package co.calrato.feature;

import dagger.internal.Factory;

public final class AuthSheetFactory_Factory implements Factory<AuthSheetFactory> {
  @Override
  public AuthSheetFactory get() {
    return newInstance();
  }

  public static AuthSheetFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthSheetFactory newInstance() {
    return new AuthSheetFactory();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, on the first create call.
   */
  private static final class InstanceHolder {
    static final AuthSheetFactory_Factory INSTANCE = new AuthSheetFactory_Factory();
  }
}
