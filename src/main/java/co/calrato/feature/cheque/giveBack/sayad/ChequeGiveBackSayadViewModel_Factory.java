/*
 * Supplies ChequeGiveBackSayadViewModel to Dagger. create() returns one shared factory, and each
 * get() builds a fresh view model through newInstance(), because the view model has no constructor
 * arguments.
 */
package co.calrato.feature.cheque.giveBack.sayad;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChequeGiveBackSayadViewModel_Factory implements Factory<ChequeGiveBackSayadViewModel> {
  @Override
  public ChequeGiveBackSayadViewModel get() {
    return newInstance();
  }

  public static ChequeGiveBackSayadViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChequeGiveBackSayadViewModel newInstance() {
    return new ChequeGiveBackSayadViewModel();
  }

  // The holder defers building the shared factory until create() first reads INSTANCE, relying on
  // lazy class initialization.
  private static final class InstanceHolder {
    static final ChequeGiveBackSayadViewModel_Factory INSTANCE = new ChequeGiveBackSayadViewModel_Factory();
  }
}
