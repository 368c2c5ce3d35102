/*
 * Builds ConfirmTransferChequeViewModel instances from a provider of TransferChequeUseCase. create
 * stores the provider, and each get resolves it and hands the use case to newInstance, which calls
 * the constructor.
 */
package co.calrato.feature.cheque.transferCheque.confirmTransferCheque;

import co.calrato.domain.cheque.repository.usecase.TransferChequeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmTransferChequeViewModel_Factory implements Factory<ConfirmTransferChequeViewModel> {
  private final Provider<TransferChequeUseCase> transferChequeUseCaseProvider;

  private ConfirmTransferChequeViewModel_Factory(
      Provider<TransferChequeUseCase> transferChequeUseCaseProvider) {
    this.transferChequeUseCaseProvider = transferChequeUseCaseProvider;
  }

  @Override
  public ConfirmTransferChequeViewModel get() {
    // The provider is resolved on every call, not once at construction.
    return newInstance(transferChequeUseCaseProvider.get());
  }

  public static ConfirmTransferChequeViewModel_Factory create(
      Provider<TransferChequeUseCase> transferChequeUseCaseProvider) {
    return new ConfirmTransferChequeViewModel_Factory(transferChequeUseCaseProvider);
  }

  public static ConfirmTransferChequeViewModel newInstance(
      TransferChequeUseCase transferChequeUseCase) {
    return new ConfirmTransferChequeViewModel(transferChequeUseCase);
  }
}
