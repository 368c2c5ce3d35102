/*
 * Builds MoneyTransferViewModel instances for Dagger. create captures four providers once, and
 * each get call pulls a fresh value from every provider and passes them, in a fixed order, to
 * newInstance, which calls the constructor. newInstance can also be called directly with ready
 * objects, bypassing the providers entirely.
 */
package co.calrato.moneytransfer;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.data.validators.DepositAccountValidator;
import co.calrato.deposits.usecase.deposit.RefreshDepositBalanceUseCase;
import co.calrato.domain.moneytransfer.usecase.InitTransferUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MoneyTransferViewModel_Factory implements Factory<MoneyTransferViewModel> {
  private final Provider<InitTransferUseCase> initTransferUseCaseProvider;

  private final Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider;

  private final Provider<DepositAccountValidator> depositAccountValidatorProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private so that instances only come from create. The providers are stored, not resolved, so no
   * dependency is built until get runs.
   */
  private MoneyTransferViewModel_Factory(
      Provider<InitTransferUseCase> initTransferUseCaseProvider,
      Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider,
      Provider<DepositAccountValidator> depositAccountValidatorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.initTransferUseCaseProvider = initTransferUseCaseProvider;
    this.refreshDepositBalanceUseCaseProvider = refreshDepositBalanceUseCaseProvider;
    this.depositAccountValidatorProvider = depositAccountValidatorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MoneyTransferViewModel get() {
    // Each call asks all four providers anew, so whether dependencies are shared between view
    // models depends on how those providers are scoped. The argument order must match the
    // constructor's parameter order.
    return newInstance(initTransferUseCaseProvider.get(), refreshDepositBalanceUseCaseProvider.get(), depositAccountValidatorProvider.get(), savedStateHandleProvider.get());
  }

  public static MoneyTransferViewModel_Factory create(
      Provider<InitTransferUseCase> initTransferUseCaseProvider,
      Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider,
      Provider<DepositAccountValidator> depositAccountValidatorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MoneyTransferViewModel_Factory(initTransferUseCaseProvider, refreshDepositBalanceUseCaseProvider, depositAccountValidatorProvider, savedStateHandleProvider);
  }

  /**
   * Static, so callers already holding the dependencies can build the view model without a factory
   * instance.
   */
  public static MoneyTransferViewModel newInstance(InitTransferUseCase initTransferUseCase,
      RefreshDepositBalanceUseCase refreshDepositBalanceUseCase,
      DepositAccountValidator depositAccountValidator, SavedStateHandle savedStateHandle) {
    return new MoneyTransferViewModel(initTransferUseCase, refreshDepositBalanceUseCase, depositAccountValidator, savedStateHandle);
  }
}
