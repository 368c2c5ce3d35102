/*
 * Creates PublishPromissoryUseCase for Dagger from a PromissoryRepository provider. create stores
 * the provider once, and each get() builds a new use case through newInstance.
 */
package co.calrato.usecase;

import co.calrato.repository.PromissoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PublishPromissoryUseCase_Factory implements Factory<PublishPromissoryUseCase> {
  private final Provider<PromissoryRepository> promissoryRepositoryProvider;

  private PublishPromissoryUseCase_Factory(
      Provider<PromissoryRepository> promissoryRepositoryProvider) {
    this.promissoryRepositoryProvider = promissoryRepositoryProvider;
  }

  @Override
  public PublishPromissoryUseCase get() {
    // The repository is read from the provider on every call, so any sharing depends on that
    // provider's scope.
    return newInstance(promissoryRepositoryProvider.get());
  }

  public static PublishPromissoryUseCase_Factory create(
      Provider<PromissoryRepository> promissoryRepositoryProvider) {
    return new PublishPromissoryUseCase_Factory(promissoryRepositoryProvider);
  }

  /**
   * Static so the use case can be built directly from a repository already in hand.
   */
  public static PublishPromissoryUseCase newInstance(
      PromissoryRepository promissoryRepository) {
    return new PublishPromissoryUseCase(promissoryRepository);
  }
}
