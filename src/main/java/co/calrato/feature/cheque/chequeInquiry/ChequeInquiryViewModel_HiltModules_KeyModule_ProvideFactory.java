/*
 * Serves KeyModule's constant true through a factory. get() boxes provide(), which delegates to
 * the module, and create shares one instance built on first use.
 */
package co.calrato.feature.cheque.chequeInquiry;

import dagger.internal.Factory;

public final class ChequeInquiryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChequeInquiryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChequeInquiryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only when create first runs, so the single instance is built lazily.
   */
  private static final class InstanceHolder {
    static final ChequeInquiryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChequeInquiryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
