/*
 * Builds ChequeInquiryResultViewModel objects from two inquiry use cases, a holder one and an
 * issuer one. Each use case comes from its own provider. Every get() call asks both providers for
 * a value and hands them in order to newInstance, which calls the constructor.
 */
package co.calrato.feature.cheque.chequeInquiry;

import co.calrato.domain.cheque.repository.usecase.ChequeInquiryHolderUseCase;
import co.calrato.domain.cheque.repository.usecase.ChequeInquiryIssuerUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChequeInquiryResultViewModel_Factory implements Factory<ChequeInquiryResultViewModel> {
  /**
   * Providers are kept unresolved, so every get() queries them again instead of reusing a value
   * captured earlier.
   */
  private final Provider<ChequeInquiryHolderUseCase> chequeInquiryHolderUseCaseProvider;

  private final Provider<ChequeInquiryIssuerUseCase> chequeInquiryIssuerUseCaseProvider;

  /**
   * Private; create is the only way to obtain this factory.
   */
  private ChequeInquiryResultViewModel_Factory(
      Provider<ChequeInquiryHolderUseCase> chequeInquiryHolderUseCaseProvider,
      Provider<ChequeInquiryIssuerUseCase> chequeInquiryIssuerUseCaseProvider) {
    this.chequeInquiryHolderUseCaseProvider = chequeInquiryHolderUseCaseProvider;
    this.chequeInquiryIssuerUseCaseProvider = chequeInquiryIssuerUseCaseProvider;
  }

  @Override
  public ChequeInquiryResultViewModel get() {
    // The holder use case must come first and the issuer second, matching the constructor's
    // parameter order; swapping them would not compile because the types differ.
    return newInstance(chequeInquiryHolderUseCaseProvider.get(), chequeInquiryIssuerUseCaseProvider.get());
  }

  public static ChequeInquiryResultViewModel_Factory create(
      Provider<ChequeInquiryHolderUseCase> chequeInquiryHolderUseCaseProvider,
      Provider<ChequeInquiryIssuerUseCase> chequeInquiryIssuerUseCaseProvider) {
    return new ChequeInquiryResultViewModel_Factory(chequeInquiryHolderUseCaseProvider, chequeInquiryIssuerUseCaseProvider);
  }

  /**
   * Builds the view model directly from already resolved use cases, with no providers involved.
   */
  public static ChequeInquiryResultViewModel newInstance(
      ChequeInquiryHolderUseCase chequeInquiryHolderUseCase,
      ChequeInquiryIssuerUseCase chequeInquiryIssuerUseCase) {
    return new ChequeInquiryResultViewModel(chequeInquiryHolderUseCase, chequeInquiryIssuerUseCase);
  }
}
