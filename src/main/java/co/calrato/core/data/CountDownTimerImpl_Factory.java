/*
 * Creates CountDownTimerImpl through its no-argument constructor, and both get and newInstance
 * build a fresh object.
 */
package co.calrato.core.data;

import dagger.internal.Factory;

public final class CountDownTimerImpl_Factory implements Factory<CountDownTimerImpl> {
  @Override
  public CountDownTimerImpl get() {
    return newInstance();
  }

  public static CountDownTimerImpl_Factory create() {
    // The factory has no state, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static CountDownTimerImpl newInstance() {
    return new CountDownTimerImpl();
  }

  private static final class InstanceHolder {
    static final CountDownTimerImpl_Factory INSTANCE = new CountDownTimerImpl_Factory();
  }
}
