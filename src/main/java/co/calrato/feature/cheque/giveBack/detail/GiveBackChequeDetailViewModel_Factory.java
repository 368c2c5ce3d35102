/*
 * Builds GiveBackChequeDetailViewModel instances for Dagger from two providers that create
 * captures, one for InquiryGiveBackUseCase and one for ChequeRejectGiveBackUseCase. Each get call
 * asks both providers for a value and passes the pair to newInstance, which runs the constructor.
 */
package co.calrato.feature.cheque.giveBack.detail;

import co.calrato.domain.cheque.repository.usecase.ChequeRejectGiveBackUseCase;
import co.calrato.domain.cheque.repository.usecase.InquiryGiveBackUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GiveBackChequeDetailViewModel_Factory implements Factory<GiveBackChequeDetailViewModel> {
  private final Provider<InquiryGiveBackUseCase> getInquiryGiveBackUseCaseProvider;

  private final Provider<ChequeRejectGiveBackUseCase> rejectGiveBackUseCaseProvider;

  private GiveBackChequeDetailViewModel_Factory(
      Provider<InquiryGiveBackUseCase> getInquiryGiveBackUseCaseProvider,
      Provider<ChequeRejectGiveBackUseCase> rejectGiveBackUseCaseProvider) {
    this.getInquiryGiveBackUseCaseProvider = getInquiryGiveBackUseCaseProvider;
    this.rejectGiveBackUseCaseProvider = rejectGiveBackUseCaseProvider;
  }

  @Override
  public GiveBackChequeDetailViewModel get() {
    // The inquiry use case is fetched first and passed first, then the reject use case, matching
    // the constructor's parameter order. Because the two types differ, swapping them would fail to
    // compile.
    return newInstance(
        getInquiryGiveBackUseCaseProvider.get(), rejectGiveBackUseCaseProvider.get());
  }

  public static GiveBackChequeDetailViewModel_Factory create(
      Provider<InquiryGiveBackUseCase> getInquiryGiveBackUseCaseProvider,
      Provider<ChequeRejectGiveBackUseCase> rejectGiveBackUseCaseProvider) {
    return new GiveBackChequeDetailViewModel_Factory(
        getInquiryGiveBackUseCaseProvider, rejectGiveBackUseCaseProvider);
  }

  /**
   * The constructor is called directly, with no null checks on either use case, so a null argument
   * reaches the view model unchanged.
   */
  public static GiveBackChequeDetailViewModel newInstance(InquiryGiveBackUseCase igbuc,
      ChequeRejectGiveBackUseCase crgbuc) {
    return new GiveBackChequeDetailViewModel(igbuc, crgbuc);
  }
}
