/*
 * Builds AddChequeDetailViewModel for injection. The view model takes no dependencies, so create
 * returns one shared factory for every request, while get still builds a new view model on each
 * call.
 */
package co.calrato.feature.cheque.addCheque.addChequeDetail;

import dagger.internal.Factory;

public final class AddChequeDetailViewModel_Factory implements Factory<AddChequeDetailViewModel> {
  @Override
  public AddChequeDetailViewModel get() {
    return newInstance();
  }

  public static AddChequeDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddChequeDetailViewModel newInstance() {
    return new AddChequeDetailViewModel();
  }

  private static final class InstanceHolder {
    static final AddChequeDetailViewModel_Factory INSTANCE = new AddChequeDetailViewModel_Factory();
  }
}
