/*
 * Supplies SuccessTransferChequeViewModel to Dagger through the Factory interface; create() hands
 * out one shared factory, and each get() builds a new view model that takes no dependencies.
 */
package co.calrato.feature.cheque.transferCheque.successTransfer;

import dagger.internal.Factory;

public final class SuccessTransferChequeViewModel_Factory implements Factory<SuccessTransferChequeViewModel> {
  @Override
  public SuccessTransferChequeViewModel get() {
    return newInstance();
  }

  public static SuccessTransferChequeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuccessTransferChequeViewModel newInstance() {
    return new SuccessTransferChequeViewModel();
  }

  /**
   * The holder class defers creating the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final SuccessTransferChequeViewModel_Factory INSTANCE = new SuccessTransferChequeViewModel_Factory();
  }
}
