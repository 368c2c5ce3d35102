/*
 * Supplies TransferChequeSayadCodeViewModel to Dagger through the Factory interface; create()
 * hands out one shared factory, and each get() builds a new view model that takes no dependencies.
 */
package co.calrato.feature.cheque.transferCheque.sayadCode;

import dagger.internal.Factory;

public final class TransferChequeSayadCodeViewModel_Factory implements Factory<TransferChequeSayadCodeViewModel> {
  @Override
  public TransferChequeSayadCodeViewModel get() {
    return newInstance();
  }

  public static TransferChequeSayadCodeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferChequeSayadCodeViewModel newInstance() {
    return new TransferChequeSayadCodeViewModel();
  }

  /**
   * The holder class defers creating the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final TransferChequeSayadCodeViewModel_Factory INSTANCE = new TransferChequeSayadCodeViewModel_Factory();
  }
}
