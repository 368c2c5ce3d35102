/*
 * Supplies KeyModule's true value for InquiryPaymentViewModel as a Boolean. create() returns one
 * shared instance, created by the nested holder class on first use, and get() boxes what
 * KeyModule.provide() returns.
 */
package co.calrato.feature.digitalsignature.ekyc.inquiryPaymentScreen;

import dagger.internal.Factory;

public final class InquiryPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InquiryPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InquiryPaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InquiryPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InquiryPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
