/*
 * Supplies ChequeBookSharedViewModel objects to Dagger: get calls newInstance, which runs the
 * no-argument constructor, so each get builds a new view model.
 */
package co.calrato.feature.cheque.chequeBooks;

import dagger.internal.Factory;

public final class ChequeBookSharedViewModel_Factory implements Factory<ChequeBookSharedViewModel> {
  @Override
  public ChequeBookSharedViewModel get() {
    return newInstance();
  }

  public static ChequeBookSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChequeBookSharedViewModel newInstance() {
    return new ChequeBookSharedViewModel();
  }

  /**
   * The nested holder builds the single factory when create first reads INSTANCE, through JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    static final ChequeBookSharedViewModel_Factory INSTANCE = new ChequeBookSharedViewModel_Factory();
  }
}
