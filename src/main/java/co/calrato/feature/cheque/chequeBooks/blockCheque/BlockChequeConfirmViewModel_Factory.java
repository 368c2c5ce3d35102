/*
 * Builds BlockChequeConfirmViewModel for Dagger. create stores a Provider of BlockChequeUseCase;
 * each get asks that provider for a use case and passes it to newInstance, which calls the
 * constructor.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque;

import co.calrato.domain.cheque.repository.usecase.BlockChequeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BlockChequeConfirmViewModel_Factory implements Factory<BlockChequeConfirmViewModel> {
  private final Provider<BlockChequeUseCase> blockChequeUseCaseProvider;

  private BlockChequeConfirmViewModel_Factory(Provider<BlockChequeUseCase> blockChequeUseCaseProvider) {
    this.blockChequeUseCaseProvider = blockChequeUseCaseProvider;
  }

  @Override
  public BlockChequeConfirmViewModel get() {
    // The provider is read on every call, so whether view models share one use case depends on how
    // the provider is scoped.
    return newInstance(blockChequeUseCaseProvider.get());
  }

  public static BlockChequeConfirmViewModel_Factory create(
      Provider<BlockChequeUseCase> blockChequeUseCaseProvider) {
    return new BlockChequeConfirmViewModel_Factory(blockChequeUseCaseProvider);
  }

  /**
   * Takes a ready use case instead of a provider.
   */
  public static BlockChequeConfirmViewModel newInstance(BlockChequeUseCase blockChequeUseCase) {
    return new BlockChequeConfirmViewModel(blockChequeUseCase);
  }
}
