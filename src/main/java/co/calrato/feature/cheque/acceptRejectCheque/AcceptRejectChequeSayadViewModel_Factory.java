/*
 * Builds AcceptRejectChequeSayadViewModel objects for Dagger from a single
 * ChequeInquiryHolderUseCase provider. The static create method stores the provider, and each get
 * call reads it and passes the use case to newInstance, which calls the constructor.
 */
package co.calrato.feature.cheque.acceptRejectCheque;

import co.calrato.domain.cheque.repository.usecase.ChequeInquiryHolderUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AcceptRejectChequeSayadViewModel_Factory implements Factory<AcceptRejectChequeSayadViewModel> {
  private final Provider<ChequeInquiryHolderUseCase> chequeInquiryHolderUseCaseProvider;

  private AcceptRejectChequeSayadViewModel_Factory(
      Provider<ChequeInquiryHolderUseCase> chequeInquiryHolderUseCaseProvider) {
    this.chequeInquiryHolderUseCaseProvider = chequeInquiryHolderUseCaseProvider;
  }

  @Override
  public AcceptRejectChequeSayadViewModel get() {
    // The provider is read anew on each call, so every get returns a newly built view model.
    return newInstance(chequeInquiryHolderUseCaseProvider.get());
  }

  public static AcceptRejectChequeSayadViewModel_Factory create(
      Provider<ChequeInquiryHolderUseCase> chequeInquiryHolderUseCaseProvider) {
    return new AcceptRejectChequeSayadViewModel_Factory(chequeInquiryHolderUseCaseProvider);
  }

  /**
   * Builds the view model directly from a use case that is already in hand, with no provider
   * involved.
   */
  public static AcceptRejectChequeSayadViewModel newInstance(
      ChequeInquiryHolderUseCase chequeInquiryHolderUseCase) {
    return new AcceptRejectChequeSayadViewModel(chequeInquiryHolderUseCase);
  }
}
