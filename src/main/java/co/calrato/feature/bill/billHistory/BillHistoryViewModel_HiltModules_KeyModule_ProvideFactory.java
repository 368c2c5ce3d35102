/*
 * Exposes KeyModule's boolean binding as a Dagger Factory; create returns one shared instance, and
 * get and provide both delegate to KeyModule.provide, so every call yields true.
 */
package co.calrato.feature.bill.billHistory;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single instance on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
