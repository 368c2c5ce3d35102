/*
 * Supplies TransferChequeReaciversViewModel to Dagger through the Factory interface; create()
 * hands out one shared factory, and each get() builds a new view model that takes no dependencies.
 */
package co.calrato.feature.cheque.transferCheque.reacivers;

import dagger.internal.Factory;

public final class TransferChequeReaciversViewModel_Factory implements Factory<TransferChequeReaciversViewModel> {
  @Override
  public TransferChequeReaciversViewModel get() {
    return newInstance();
  }

  public static TransferChequeReaciversViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferChequeReaciversViewModel newInstance() {
    return new TransferChequeReaciversViewModel();
  }

  /**
   * The holder class defers creating the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final TransferChequeReaciversViewModel_Factory INSTANCE = new TransferChequeReaciversViewModel_Factory();
  }
}
