/*
 * Creates CancelDraftedPromissoryUseCase for Dagger from a PromissoryRepository provider. create
 * stores the provider once, and each get() builds a new use case through newInstance.
 */
package co.calrato.usecase;

import co.calrato.repository.PromissoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CancelDraftedPromissoryUseCase_Factory implements Factory<CancelDraftedPromissoryUseCase> {
  private final Provider<PromissoryRepository> promissoryRepositoryProvider;

  private CancelDraftedPromissoryUseCase_Factory(
      Provider<PromissoryRepository> promissoryRepositoryProvider) {
    this.promissoryRepositoryProvider = promissoryRepositoryProvider;
  }

  @Override
  public CancelDraftedPromissoryUseCase get() {
    // The repository is read from the provider on every call, so whether use cases share one
    // repository depends on that provider's scope.
    return newInstance(promissoryRepositoryProvider.get());
  }

  public static CancelDraftedPromissoryUseCase_Factory create(
      Provider<PromissoryRepository> promissoryRepositoryProvider) {
    return new CancelDraftedPromissoryUseCase_Factory(promissoryRepositoryProvider);
  }

  /**
   * Static so the use case can be built directly from a repository already in hand.
   */
  public static CancelDraftedPromissoryUseCase newInstance(
      PromissoryRepository promissoryRepository) {
    return new CancelDraftedPromissoryUseCase(promissoryRepository);
  }
}
