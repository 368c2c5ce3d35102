/*
 * Builds ChequeInquirySharedVM from a promissory ID validator and a resource provider. Both are
 * held as providers, and each get() call resolves both and passes them to newInstance.
 */
package co.calrato.feature.cheque.chequeInquiry;

import co.calrato.data.validators.PromissoryIdValidator;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChequeInquirySharedVM_Factory implements Factory<ChequeInquirySharedVM> {
  private final Provider<PromissoryIdValidator> promissoryIdValidatorProvider;

  /**
   * This field holds a Provider of ResourceProvider, not a ResourceProvider itself; its get()
   * yields the resource object.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private; instances come only from create.
   */
  private ChequeInquirySharedVM_Factory(
      Provider<PromissoryIdValidator> promissoryIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.promissoryIdValidatorProvider = promissoryIdValidatorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ChequeInquirySharedVM get() {
    // The validator goes first and the resource provider second, matching the constructor.
    return newInstance(promissoryIdValidatorProvider.get(), resourceProvider.get());
  }

  public static ChequeInquirySharedVM_Factory create(
      Provider<PromissoryIdValidator> promissoryIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ChequeInquirySharedVM_Factory(promissoryIdValidatorProvider, resourceProvider);
  }

  /**
   * Builds the shared view model directly from resolved dependencies.
   */
  public static ChequeInquirySharedVM newInstance(PromissoryIdValidator promissoryIdValidator,
      ResourceProvider resourceProvider) {
    return new ChequeInquirySharedVM(promissoryIdValidator, resourceProvider);
  }
}
