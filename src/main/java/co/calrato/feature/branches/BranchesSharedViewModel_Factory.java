/*
 * Builds BranchesSharedViewModel, which takes no dependencies. create therefore returns one shared
 * factory, while each get call constructs a new view model.
 */
package co.calrato.feature.branches;

import dagger.internal.Factory;

public final class BranchesSharedViewModel_Factory implements Factory<BranchesSharedViewModel> {
  @Override
  public BranchesSharedViewModel get() {
    return newInstance();
  }

  public static BranchesSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BranchesSharedViewModel newInstance() {
    return new BranchesSharedViewModel();
  }

  /**
   * The holder creates the single factory on first use of create.
   */
  private static final class InstanceHolder {
    static final BranchesSharedViewModel_Factory INSTANCE = new BranchesSharedViewModel_Factory();
  }
}
