/*
 * Builds GuaranteeSharedViewModel instances for the injection graph. create wraps three providers
 * in a factory, and each get call pulls a value from every provider and hands them to newInstance,
 * which calls the view model constructor. The factory keeps only the providers, so no dependency
 * is resolved until get runs.
 */
package co.calrato.feature.guarantee;

import co.calrato.data.validators.PromissoryIdValidator;
import co.calrato.domain.guarantee.useCase.InquirySepamCodeUseCase;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GuaranteeSharedViewModel_Factory implements Factory<GuaranteeSharedViewModel> {
  private final Provider<InquirySepamCodeUseCase> inquiryGuaranteeUseCaseProvider;

  private final Provider<PromissoryIdValidator> promissoryIdValidatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private GuaranteeSharedViewModel_Factory(
      Provider<InquirySepamCodeUseCase> inquiryGuaranteeUseCaseProvider,
      Provider<PromissoryIdValidator> promissoryIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.inquiryGuaranteeUseCaseProvider = inquiryGuaranteeUseCaseProvider;
    this.promissoryIdValidatorProvider = promissoryIdValidatorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GuaranteeSharedViewModel get() {
    // Each provider is asked at call time, in the order use case, validator, resources. Whether a
    // call returns a shared or a new object depends on how that provider is bound.
    return newInstance(inquiryGuaranteeUseCaseProvider.get(), promissoryIdValidatorProvider.get(), resourceProvider.get());
  }

  public static GuaranteeSharedViewModel_Factory create(
      Provider<InquirySepamCodeUseCase> inquiryGuaranteeUseCaseProvider,
      Provider<PromissoryIdValidator> promissoryIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new GuaranteeSharedViewModel_Factory(inquiryGuaranteeUseCaseProvider, promissoryIdValidatorProvider, resourceProvider);
  }

  /**
   * A direct construction path that bypasses the providers, for callers that already hold all
   * three dependencies.
   */
  public static GuaranteeSharedViewModel newInstance(
      InquirySepamCodeUseCase inquiryGuaranteeUseCase, PromissoryIdValidator promissoryIdValidator,
      ResourceProvider resourceProvider) {
    return new GuaranteeSharedViewModel(inquiryGuaranteeUseCase, promissoryIdValidator, resourceProvider);
  }
}
