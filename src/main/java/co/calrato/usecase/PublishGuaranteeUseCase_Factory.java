/*
 * Creates PublishGuaranteeUseCase for Dagger from a PromissoryRepository provider. create stores
 * the provider once, and each get() builds a new use case through newInstance.
 */
package co.calrato.usecase;

import co.calrato.repository.PromissoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PublishGuaranteeUseCase_Factory implements Factory<PublishGuaranteeUseCase> {
  private final Provider<PromissoryRepository> promissoryRepositoryProvider;

  private PublishGuaranteeUseCase_Factory(
      Provider<PromissoryRepository> promissoryRepositoryProvider) {
    this.promissoryRepositoryProvider = promissoryRepositoryProvider;
  }

  @Override
  public PublishGuaranteeUseCase get() {
    // The repository is read from the provider on every call, so any sharing depends on that
    // provider's scope.
    return newInstance(promissoryRepositoryProvider.get());
  }

  public static PublishGuaranteeUseCase_Factory create(
      Provider<PromissoryRepository> promissoryRepositoryProvider) {
    return new PublishGuaranteeUseCase_Factory(promissoryRepositoryProvider);
  }

  /**
   * Static so the use case can be built directly from a repository already in hand.
   */
  public static PublishGuaranteeUseCase newInstance(PromissoryRepository promissoryRepository) {
    return new PublishGuaranteeUseCase(promissoryRepository);
  }
}
