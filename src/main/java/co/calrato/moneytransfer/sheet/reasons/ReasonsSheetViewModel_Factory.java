/*
 * Builds ReasonsSheetViewModel objects for Dagger from a single GetTransactionReasonsUseCase
 * provider. create stores the provider once, and each get call fetches a value and passes it
 * through newInstance to the constructor.
 */
package co.calrato.moneytransfer.sheet.reasons;

import co.calrato.domain.moneytransfer.usecase.GetTransactionReasonsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReasonsSheetViewModel_Factory implements Factory<ReasonsSheetViewModel> {
  private final Provider<GetTransactionReasonsUseCase> getTransactionReasonsUseCaseProvider;

  private ReasonsSheetViewModel_Factory(
      Provider<GetTransactionReasonsUseCase> getTransactionReasonsUseCaseProvider) {
    this.getTransactionReasonsUseCaseProvider = getTransactionReasonsUseCaseProvider;
  }

  @Override
  public ReasonsSheetViewModel get() {
    // The provider is queried on every call, so the use case's scoping decides whether view models
    // share an instance.
    return newInstance(getTransactionReasonsUseCaseProvider.get());
  }

  public static ReasonsSheetViewModel_Factory create(
      Provider<GetTransactionReasonsUseCase> getTransactionReasonsUseCaseProvider) {
    return new ReasonsSheetViewModel_Factory(getTransactionReasonsUseCaseProvider);
  }

  /**
   * Static path that skips the provider, so callers can pass a ready-made use case.
   */
  public static ReasonsSheetViewModel newInstance(
      GetTransactionReasonsUseCase getTransactionReasonsUseCase) {
    return new ReasonsSheetViewModel(getTransactionReasonsUseCase);
  }
}
