/*
 * Builds LoanPaySharedVM instances for Dagger from a single provider of the deposit-balance
 * refresh use case. create() stores that provider. Each get() call passes a value from it to the
 * constructor through newInstance.
 */
package co.calrato.feature.loan.loanPay;

import co.calrato.deposits.usecase.deposit.RefreshDepositBalanceUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoanPaySharedVM_Factory implements Factory<LoanPaySharedVM> {
  private final Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider;

  private LoanPaySharedVM_Factory(
      Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider) {
    this.refreshDepositBalanceUseCaseProvider = refreshDepositBalanceUseCaseProvider;
  }

  @Override
  public LoanPaySharedVM get() {
    // No instance is kept, so every call yields a new LoanPaySharedVM.
    return newInstance(refreshDepositBalanceUseCaseProvider.get());
  }

  public static LoanPaySharedVM_Factory create(
      Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider) {
    return new LoanPaySharedVM_Factory(refreshDepositBalanceUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the use case, bypassing the provider.
   */
  public static LoanPaySharedVM newInstance(RefreshDepositBalanceUseCase refreshDepositBalanceUseCase) {
    return new LoanPaySharedVM(refreshDepositBalanceUseCase);
  }
}
