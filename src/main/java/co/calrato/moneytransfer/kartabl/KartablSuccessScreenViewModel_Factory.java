/*
 * Builds KartablSuccessScreenViewModel, which takes no dependencies. Because the factory has no
 * state, create returns one shared instance from a holder class, while each get() still constructs
 * a new view model.
 */
package co.calrato.moneytransfer.kartabl;

import dagger.internal.Factory;

public final class KartablSuccessScreenViewModel_Factory implements Factory<KartablSuccessScreenViewModel> {
  @Override
  public KartablSuccessScreenViewModel get() {
    return newInstance();
  }

  public static KartablSuccessScreenViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KartablSuccessScreenViewModel newInstance() {
    return new KartablSuccessScreenViewModel();
  }

  private static final class InstanceHolder {
    static final KartablSuccessScreenViewModel_Factory INSTANCE = new KartablSuccessScreenViewModel_Factory();
  }
}
