/*
 * Builds ConfirmChequeViewModel instances for Dagger. create stores a provider of
 * ChequeIssueUseCase, and each get call takes a use case from it and hands it to newInstance,
 * which calls the constructor. Scoping of the provider decides whether instances share a use case.
 */
package co.calrato.feature.cheque.addCheque.confirmCheque;

import co.calrato.domain.cheque.repository.usecase.ChequeIssueUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmChequeViewModel_Factory implements Factory<ConfirmChequeViewModel> {
  /**
   * Queried again on each get call.
   */
  private final Provider<ChequeIssueUseCase> chequeIssueUseCaseProvider;

  private ConfirmChequeViewModel_Factory(
      Provider<ChequeIssueUseCase> chequeIssueUseCaseProvider) {
    this.chequeIssueUseCaseProvider = chequeIssueUseCaseProvider;
  }

  @Override
  public ConfirmChequeViewModel get() {
    return newInstance(chequeIssueUseCaseProvider.get());
  }

  public static ConfirmChequeViewModel_Factory create(
      Provider<ChequeIssueUseCase> chequeIssueUseCaseProvider) {
    return new ConfirmChequeViewModel_Factory(chequeIssueUseCaseProvider);
  }

  /**
   * Builds directly from a use case the caller already has, skipping the provider.
   */
  public static ConfirmChequeViewModel newInstance(ChequeIssueUseCase chequeIssueUseCase) {
    return new ConfirmChequeViewModel(chequeIssueUseCase);
  }
}
