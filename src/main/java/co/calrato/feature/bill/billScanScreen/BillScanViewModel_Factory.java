/*
 * Creates BillScanViewModel, which takes no dependencies. The factory is stateless, so create
 * hands out one shared instance, while each get still constructs a new view model.
 */
package co.calrato.feature.bill.billScanScreen;

import dagger.internal.Factory;

public final class BillScanViewModel_Factory implements Factory<BillScanViewModel> {
  @Override
  public BillScanViewModel get() {
    return newInstance();
  }

  public static BillScanViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillScanViewModel newInstance() {
    return new BillScanViewModel();
  }

  /**
   * Lazy holder: the single factory instance is built on first use of create.
   */
  private static final class InstanceHolder {
    static final BillScanViewModel_Factory INSTANCE = new BillScanViewModel_Factory();
  }
}
