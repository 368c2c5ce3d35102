/*
 * Creates GetMyPromissoryListUseCase for Dagger from a PromissoryRepository provider. create
 * stores the provider once, and each get() builds a new use case through newInstance.
 */
package co.calrato.usecase;

import co.calrato.repository.PromissoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMyPromissoryListUseCase_Factory implements Factory<GetMyPromissoryListUseCase> {
  private final Provider<PromissoryRepository> promissoryRepositoryProvider;

  private GetMyPromissoryListUseCase_Factory(
      Provider<PromissoryRepository> promissoryRepositoryProvider) {
    this.promissoryRepositoryProvider = promissoryRepositoryProvider;
  }

  @Override
  public GetMyPromissoryListUseCase get() {
    // The repository is read from the provider on every call, so any sharing depends on that
    // provider's scope.
    return newInstance(promissoryRepositoryProvider.get());
  }

  public static GetMyPromissoryListUseCase_Factory create(
      Provider<PromissoryRepository> promissoryRepositoryProvider) {
    return new GetMyPromissoryListUseCase_Factory(promissoryRepositoryProvider);
  }

  /**
   * Static so the use case can be built directly from a repository already in hand.
   */
  public static GetMyPromissoryListUseCase newInstance(
      PromissoryRepository promissoryRepository) {
    return new GetMyPromissoryListUseCase(promissoryRepository);
  }
}
