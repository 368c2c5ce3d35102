/*
 * Builds ChequeInquiryViewModel from the same holder and issuer inquiry use cases as the result
 * view model. A separate provider supplies each use case. Each get() call resolves both providers
 * and hands the values to newInstance, which invokes the constructor.
 */
package co.calrato.feature.cheque.chequeInquiry;

import co.calrato.domain.cheque.repository.usecase.ChequeInquiryHolderUseCase;
import co.calrato.domain.cheque.repository.usecase.ChequeInquiryIssuerUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChequeInquiryViewModel_Factory implements Factory<ChequeInquiryViewModel> {
  /**
   * Keeping providers instead of values means each get() call resolves its dependencies again;
   * reuse depends only on the providers' own scoping.
   */
  private final Provider<ChequeInquiryHolderUseCase> chequeInquiryHolderUseCaseProvider;

  private final Provider<ChequeInquiryIssuerUseCase> chequeInquiryIssuerUseCaseProvider;

  /**
   * Private constructor; callers go through create, which just forwards both providers.
   */
  private ChequeInquiryViewModel_Factory(
      Provider<ChequeInquiryHolderUseCase> chequeInquiryHolderUseCaseProvider,
      Provider<ChequeInquiryIssuerUseCase> chequeInquiryIssuerUseCaseProvider) {
    this.chequeInquiryHolderUseCaseProvider = chequeInquiryHolderUseCaseProvider;
    this.chequeInquiryIssuerUseCaseProvider = chequeInquiryIssuerUseCaseProvider;
  }

  @Override
  public ChequeInquiryViewModel get() {
    // Both providers are resolved on every call, in holder-then-issuer order to match the
    // constructor.
    return newInstance(chequeInquiryHolderUseCaseProvider.get(), chequeInquiryIssuerUseCaseProvider.get());
  }

  public static ChequeInquiryViewModel_Factory create(
      Provider<ChequeInquiryHolderUseCase> chequeInquiryHolderUseCaseProvider,
      Provider<ChequeInquiryIssuerUseCase> chequeInquiryIssuerUseCaseProvider) {
    return new ChequeInquiryViewModel_Factory(chequeInquiryHolderUseCaseProvider, chequeInquiryIssuerUseCaseProvider);
  }

  /**
   * Creates the view model from use cases the caller already holds, bypassing the providers.
   */
  public static ChequeInquiryViewModel newInstance(
      ChequeInquiryHolderUseCase chequeInquiryHolderUseCase,
      ChequeInquiryIssuerUseCase chequeInquiryIssuerUseCase) {
    return new ChequeInquiryViewModel(chequeInquiryHolderUseCase, chequeInquiryIssuerUseCase);
  }
}
