/*
 * Builds AcceptRejectChequeViewModel objects for Dagger from two providers, one for the cheque
 * holder inquiry use case and one for the accept/reject use case. The static create method stores
 * both providers. Each get call reads both and passes the results to newInstance, which calls the
 * constructor.
 */
package co.calrato.feature.cheque.acceptRejectCheque;

import co.calrato.domain.cheque.repository.usecase.AcceptRejectChequeUseCase;
import co.calrato.domain.cheque.repository.usecase.ChequeInquiryHolderUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AcceptRejectChequeViewModel_Factory implements Factory<AcceptRejectChequeViewModel> {
  private final Provider<ChequeInquiryHolderUseCase> chequeInquiryHolderUseCaseProvider;

  private final Provider<AcceptRejectChequeUseCase> acceptRejectChequeUseCaseProvider;

  private AcceptRejectChequeViewModel_Factory(
      Provider<ChequeInquiryHolderUseCase> chequeInquiryHolderUseCaseProvider,
      Provider<AcceptRejectChequeUseCase> acceptRejectChequeUseCaseProvider) {
    this.chequeInquiryHolderUseCaseProvider = chequeInquiryHolderUseCaseProvider;
    this.acceptRejectChequeUseCaseProvider = acceptRejectChequeUseCaseProvider;
  }

  @Override
  public AcceptRejectChequeViewModel get() {
    // Each provider is read on every call, so each get builds a new view model.
    return newInstance(chequeInquiryHolderUseCaseProvider.get(), acceptRejectChequeUseCaseProvider.get());
  }

  public static AcceptRejectChequeViewModel_Factory create(
      Provider<ChequeInquiryHolderUseCase> chequeInquiryHolderUseCaseProvider,
      Provider<AcceptRejectChequeUseCase> acceptRejectChequeUseCaseProvider) {
    return new AcceptRejectChequeViewModel_Factory(chequeInquiryHolderUseCaseProvider, acceptRejectChequeUseCaseProvider);
  }

  /**
   * The parameters follow the constructor's order, holder use case first and accept/reject use
   * case second. The two types differ, so passing them in the wrong order fails to compile.
   */
  public static AcceptRejectChequeViewModel newInstance(
      ChequeInquiryHolderUseCase chequeInquiryHolderUseCase,
      AcceptRejectChequeUseCase acceptRejectChequeUseCase) {
    return new AcceptRejectChequeViewModel(chequeInquiryHolderUseCase, acceptRejectChequeUseCase);
  }
}
