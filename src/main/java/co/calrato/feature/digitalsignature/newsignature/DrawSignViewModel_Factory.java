/*
 * Dagger factory for DrawSignViewModel; since the view model takes no dependencies, each get call
 * simply builds a fresh one through newInstance.
 */
package co.calrato.feature.digitalsignature.newsignature;

import dagger.internal.Factory;

public final class DrawSignViewModel_Factory implements Factory<DrawSignViewModel> {
  @Override
  public DrawSignViewModel get() {
    return newInstance();
  }

  public static DrawSignViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DrawSignViewModel newInstance() {
    return new DrawSignViewModel();
  }

  /**
   * Holder class loads, and so creates the single shared factory, only when create first runs.
   */
  private static final class InstanceHolder {
    static final DrawSignViewModel_Factory INSTANCE = new DrawSignViewModel_Factory();
  }
}
