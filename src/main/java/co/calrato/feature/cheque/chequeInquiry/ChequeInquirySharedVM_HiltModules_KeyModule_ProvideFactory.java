/*
 * Exposes KeyModule's always-true value through a factory. get() boxes provide(), and create
 * returns one shared instance built on first use.
 */
package co.calrato.feature.cheque.chequeInquiry;

import dagger.internal.Factory;

public final class ChequeInquirySharedVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChequeInquirySharedVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to the module method rather than repeating the constant.
   */
  public static boolean provide() {
    return ChequeInquirySharedVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChequeInquirySharedVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChequeInquirySharedVM_HiltModules_KeyModule_ProvideFactory();
  }
}
