/*
 * Builds ConfirmPayLoanViewModel instances for Dagger. The factory holds one provider for each
 * constructor dependency: sending the loan OTP, paying the loan, and paying it by card. Each get()
 * call takes a value from every provider and passes them to the constructor through newInstance.
 * The constructor is private, so create() is the only way to get a factory.
 */
package co.calrato.feature.loan.loanPay;

import co.calrato.domain.loan.uscase.PayLoanByCardUseCase;
import co.calrato.domain.loan.uscase.PayLoanUseCase;
import co.calrato.domain.loan.uscase.SendLoanOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmPayLoanViewModel_Factory implements Factory<ConfirmPayLoanViewModel> {
  private final Provider<SendLoanOtpUseCase> sendLoanOtpUseCaseProvider;

  private final Provider<PayLoanUseCase> payLoanUseCaseProvider;

  private final Provider<PayLoanByCardUseCase> payLoanByCardUseCaseProvider;

  private ConfirmPayLoanViewModel_Factory(
      Provider<SendLoanOtpUseCase> sendLoanOtpUseCaseProvider,
      Provider<PayLoanUseCase> payLoanUseCaseProvider,
      Provider<PayLoanByCardUseCase> payLoanByCardUseCaseProvider) {
    this.sendLoanOtpUseCaseProvider = sendLoanOtpUseCaseProvider;
    this.payLoanUseCaseProvider = payLoanUseCaseProvider;
    this.payLoanByCardUseCaseProvider = payLoanByCardUseCaseProvider;
  }

  @Override
  public ConfirmPayLoanViewModel get() {
    // Providers are asked in constructor-argument order, and the factory caches nothing, so every
    // call returns a new view model.
    return newInstance(sendLoanOtpUseCaseProvider.get(), payLoanUseCaseProvider.get(), payLoanByCardUseCaseProvider.get());
  }

  public static ConfirmPayLoanViewModel_Factory create(
      Provider<SendLoanOtpUseCase> sendLoanOtpUseCaseProvider,
      Provider<PayLoanUseCase> payLoanUseCaseProvider,
      Provider<PayLoanByCardUseCase> payLoanByCardUseCaseProvider) {
    return new ConfirmPayLoanViewModel_Factory(sendLoanOtpUseCaseProvider, payLoanUseCaseProvider, payLoanByCardUseCaseProvider);
  }

  /**
   * Builds the view model directly for callers that already hold the three use cases, without
   * going through providers. The argument order must match the constructor's.
   */
  public static ConfirmPayLoanViewModel newInstance(SendLoanOtpUseCase sendLoanOtpUseCase,
      PayLoanUseCase payLoanUseCase, PayLoanByCardUseCase payLoanByCardUseCase) {
    return new ConfirmPayLoanViewModel(sendLoanOtpUseCase, payLoanUseCase, payLoanByCardUseCase);
  }
}
