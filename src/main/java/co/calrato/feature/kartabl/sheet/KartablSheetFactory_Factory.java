/*
 * Dagger factory for KartablSheetFactory, which takes no dependencies. get builds a new
 * KartablSheetFactory on each call, while the factory itself is one shared instance held by
 * InstanceHolder.
 */
package co.calrato.feature.kartabl.sheet;

import dagger.internal.Factory;

public final class KartablSheetFactory_Factory implements Factory<KartablSheetFactory> {
  @Override
  public KartablSheetFactory get() {
    return newInstance();
  }

  public static KartablSheetFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KartablSheetFactory newInstance() {
    return new KartablSheetFactory();
  }

  private static final class InstanceHolder {
    static final KartablSheetFactory_Factory INSTANCE = new KartablSheetFactory_Factory();
  }
}
