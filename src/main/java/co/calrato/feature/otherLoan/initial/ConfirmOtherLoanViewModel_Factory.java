/*
 * Builds a ConfirmOtherLoanViewModel from three use cases, SendLoanOtpUseCase, PayLoanUseCase and
 * PayLoanByCardUseCase, each reached through its own Provider. create stores the three providers,
 * and each get() resolves them and passes the results to newInstance, which calls the view model's
 * constructor.
 */
package co.calrato.feature.otherLoan.initial;

import co.calrato.domain.loan.uscase.PayLoanByCardUseCase;
import co.calrato.domain.loan.uscase.PayLoanUseCase;
import co.calrato.domain.loan.uscase.SendLoanOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmOtherLoanViewModel_Factory implements Factory<ConfirmOtherLoanViewModel> {
  private final Provider<SendLoanOtpUseCase> sendLoanOtpUseCaseProvider;

  private final Provider<PayLoanUseCase> payLoanUseCaseProvider;

  private final Provider<PayLoanByCardUseCase> payLoanByCardUseCaseProvider;

  private ConfirmOtherLoanViewModel_Factory(
      Provider<SendLoanOtpUseCase> sendLoanOtpUseCaseProvider,
      Provider<PayLoanUseCase> payLoanUseCaseProvider,
      Provider<PayLoanByCardUseCase> payLoanByCardUseCaseProvider) {
    this.sendLoanOtpUseCaseProvider = sendLoanOtpUseCaseProvider;
    this.payLoanUseCaseProvider = payLoanUseCaseProvider;
    this.payLoanByCardUseCaseProvider = payLoanByCardUseCaseProvider;
  }

  @Override
  public ConfirmOtherLoanViewModel get() {
    // All three providers are asked on each call, in the same order as the constructor's
    // parameters, and a new view model is returned every time.
    return newInstance(sendLoanOtpUseCaseProvider.get(), payLoanUseCaseProvider.get(), payLoanByCardUseCaseProvider.get());
  }

  public static ConfirmOtherLoanViewModel_Factory create(
      Provider<SendLoanOtpUseCase> sendLoanOtpUseCaseProvider,
      Provider<PayLoanUseCase> payLoanUseCaseProvider,
      Provider<PayLoanByCardUseCase> payLoanByCardUseCaseProvider) {
    return new ConfirmOtherLoanViewModel_Factory(sendLoanOtpUseCaseProvider, payLoanUseCaseProvider, payLoanByCardUseCaseProvider);
  }

  /**
   * Takes use cases that are already resolved, so a caller that holds instances can build the view
   * model without providers. The argument order must match the constructor's order.
   */
  public static ConfirmOtherLoanViewModel newInstance(SendLoanOtpUseCase sendLoanOtpUseCase,
      PayLoanUseCase payLoanUseCase, PayLoanByCardUseCase payLoanByCardUseCase) {
    return new ConfirmOtherLoanViewModel(sendLoanOtpUseCase, payLoanUseCase, payLoanByCardUseCase);
  }
}
