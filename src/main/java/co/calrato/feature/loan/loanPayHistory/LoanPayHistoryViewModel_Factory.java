/*
 * Builds LoanPayHistoryViewModel instances for Dagger. create stores one provider for the
 * GetLoanHistoryUseCase and one for the SavedStateHandle. Each get call pulls a value from both
 * providers and passes them to newInstance, which calls the constructor. Callers that already hold
 * both objects can call newInstance directly.
 */
package co.calrato.feature.loan.loanPayHistory;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.domain.loan.uscase.GetLoanHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoanPayHistoryViewModel_Factory implements Factory<LoanPayHistoryViewModel> {
  private final Provider<GetLoanHistoryUseCase> getLoanHistoryUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private LoanPayHistoryViewModel_Factory(
      Provider<GetLoanHistoryUseCase> getLoanHistoryUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getLoanHistoryUseCaseProvider = getLoanHistoryUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LoanPayHistoryViewModel get() {
    // Both providers are asked again on every call, so whether two view models share a use case or
    // handle depends on each provider's scope, not on this factory.
    return newInstance(getLoanHistoryUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static LoanPayHistoryViewModel_Factory create(
      Provider<GetLoanHistoryUseCase> getLoanHistoryUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LoanPayHistoryViewModel_Factory(getLoanHistoryUseCaseProvider, savedStateHandleProvider);
  }

  public static LoanPayHistoryViewModel newInstance(GetLoanHistoryUseCase getLoanHistoryUseCase,
      SavedStateHandle handle) {
    return new LoanPayHistoryViewModel(getLoanHistoryUseCase, handle);
  }
}
