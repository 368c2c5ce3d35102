/*
 * Builds AddChequeSayadCodeViewModel instances for Dagger. create wraps a provider of
 * ChequeInquiryIssuerUseCase, and each get call asks that provider for a use case and passes it to
 * newInstance, which runs the constructor. Whether two view models share one use case depends on
 * how the provider is scoped.
 */
package co.calrato.feature.cheque.addCheque.addChequeSayadCode;

import co.calrato.domain.cheque.repository.usecase.ChequeInquiryIssuerUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddChequeSayadCodeViewModel_Factory implements Factory<AddChequeSayadCodeViewModel> {
  /**
   * Read on every get, never cached here.
   */
  private final Provider<ChequeInquiryIssuerUseCase> chequeInquiryIssuerUseCaseProvider;

  private AddChequeSayadCodeViewModel_Factory(
      Provider<ChequeInquiryIssuerUseCase> chequeInquiryIssuerUseCaseProvider) {
    this.chequeInquiryIssuerUseCaseProvider = chequeInquiryIssuerUseCaseProvider;
  }

  @Override
  public AddChequeSayadCodeViewModel get() {
    return newInstance(chequeInquiryIssuerUseCaseProvider.get());
  }

  public static AddChequeSayadCodeViewModel_Factory create(
      Provider<ChequeInquiryIssuerUseCase> chequeInquiryIssuerUseCaseProvider) {
    return new AddChequeSayadCodeViewModel_Factory(chequeInquiryIssuerUseCaseProvider);
  }

  /**
   * Lets callers that already hold a use case build the view model without a provider.
   */
  public static AddChequeSayadCodeViewModel newInstance(
      ChequeInquiryIssuerUseCase chequeInquiryIssuerUseCase) {
    return new AddChequeSayadCodeViewModel(chequeInquiryIssuerUseCase);
  }
}
