/*
 * Dagger factory for SubmitPhysicalSignatureViewModel; because the constructor takes no arguments,
 * get just delegates to newInstance and returns a fresh instance every call.
 */
package co.calrato.feature.digitalsignature.submitPhysicalSignature;

import dagger.internal.Factory;

public final class SubmitPhysicalSignatureViewModel_Factory implements Factory<SubmitPhysicalSignatureViewModel> {
  @Override
  public SubmitPhysicalSignatureViewModel get() {
    return newInstance();
  }

  public static SubmitPhysicalSignatureViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubmitPhysicalSignatureViewModel newInstance() {
    return new SubmitPhysicalSignatureViewModel();
  }

  /**
   * The single shared factory is created lazily, when create first loads this holder class.
   */
  private static final class InstanceHolder {
    static final SubmitPhysicalSignatureViewModel_Factory INSTANCE = new SubmitPhysicalSignatureViewModel_Factory();
  }
}
