/*
 * Builds ChequeSuccessViewModel instances for Dagger. The view model takes no dependencies, so one
 * shared factory serves every request and each get returns a new view model.
 */
package co.calrato.feature.cheque.addCheque.successScreen;

import dagger.internal.Factory;

public final class ChequeSuccessViewModel_Factory implements Factory<ChequeSuccessViewModel> {
  @Override
  public ChequeSuccessViewModel get() {
    return newInstance();
  }

  public static ChequeSuccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChequeSuccessViewModel newInstance() {
    return new ChequeSuccessViewModel();
  }

  /**
   * Set up by the JVM on first access to create.
   */
  private static final class InstanceHolder {
    static final ChequeSuccessViewModel_Factory INSTANCE = new ChequeSuccessViewModel_Factory();
  }
}
