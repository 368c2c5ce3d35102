/*
 * Builds TransferChequeDetailViewModel instances from providers of GetInquiryTransfer and
 * RejectTransferCheque. create stores both providers. Each get resolves both providers in order
 * and passes them to newInstance, which calls the constructor.
 */
package co.calrato.feature.cheque.transferCheque.detail;

import co.calrato.domain.cheque.repository.usecase.GetInquiryTransfer;
import co.calrato.domain.cheque.repository.usecase.RejectTransferCheque;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransferChequeDetailViewModel_Factory implements Factory<TransferChequeDetailViewModel> {
  private final Provider<GetInquiryTransfer> getInquiryTransferProvider;

  /**
   * Supplies the RejectTransferCheque use case; it is always passed second.
   */
  private final Provider<RejectTransferCheque> rejectTransferChequeUSeCaseProvider;

  private TransferChequeDetailViewModel_Factory(
      Provider<GetInquiryTransfer> getInquiryTransferProvider,
      Provider<RejectTransferCheque> rejectTransferChequeUSeCaseProvider) {
    this.getInquiryTransferProvider = getInquiryTransferProvider;
    this.rejectTransferChequeUSeCaseProvider = rejectTransferChequeUSeCaseProvider;
  }

  @Override
  public TransferChequeDetailViewModel get() {
    // The providers are resolved at this point, once per view model, not when the factory is
    // built.
    return newInstance(getInquiryTransferProvider.get(), rejectTransferChequeUSeCaseProvider.get());
  }

  public static TransferChequeDetailViewModel_Factory create(
      Provider<GetInquiryTransfer> getInquiryTransferProvider,
      Provider<RejectTransferCheque> rejectTransferChequeUSeCaseProvider) {
    return new TransferChequeDetailViewModel_Factory(getInquiryTransferProvider, rejectTransferChequeUSeCaseProvider);
  }

  /**
   * Static, so a caller that already holds both use cases can construct the view model directly;
   * the argument order follows the constructor.
   */
  public static TransferChequeDetailViewModel newInstance(GetInquiryTransfer getInquiryTransfer,
      RejectTransferCheque rejectTransferCheque) {
    return new TransferChequeDetailViewModel(getInquiryTransfer, rejectTransferCheque);
  }
}
