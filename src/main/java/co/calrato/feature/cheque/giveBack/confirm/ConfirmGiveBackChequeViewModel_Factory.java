/*
 * Builds ConfirmGiveBackChequeViewModel instances for Dagger. create stores a provider of
 * ChequeGiveBackUseCase, and each get call fetches a use case from it and passes it to
 * newInstance, which runs the constructor.
 */
package co.calrato.feature.cheque.giveBack.confirm;

import co.calrato.domain.cheque.repository.usecase.ChequeGiveBackUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmGiveBackChequeViewModel_Factory implements Factory<ConfirmGiveBackChequeViewModel> {
  private final Provider<ChequeGiveBackUseCase> giveBackUseCaseProvider;

  private ConfirmGiveBackChequeViewModel_Factory(
      Provider<ChequeGiveBackUseCase> giveBackUseCaseProvider) {
    this.giveBackUseCaseProvider = giveBackUseCaseProvider;
  }

  @Override
  public ConfirmGiveBackChequeViewModel get() {
    return newInstance(giveBackUseCaseProvider.get());
  }

  public static ConfirmGiveBackChequeViewModel_Factory create(
      Provider<ChequeGiveBackUseCase> giveBackUseCaseProvider) {
    return new ConfirmGiveBackChequeViewModel_Factory(giveBackUseCaseProvider);
  }

  /**
   * Because it is static, newInstance also serves callers that already hold a use case and have no
   * provider.
   */
  public static ConfirmGiveBackChequeViewModel newInstance(ChequeGiveBackUseCase cgbuc) {
    return new ConfirmGiveBackChequeViewModel(cgbuc);
  }
}
