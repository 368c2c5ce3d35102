/*
 * Creates GetAddressByPostalCodeUseCase for Dagger from a PromissoryRepository provider. create
 * stores the provider once, and each get() builds a new use case through newInstance.
 */
package co.calrato.usecase;

import co.calrato.repository.PromissoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAddressByPostalCodeUseCase_Factory implements Factory<GetAddressByPostalCodeUseCase> {
  private final Provider<PromissoryRepository> promissoryRepositoryProvider;

  private GetAddressByPostalCodeUseCase_Factory(
      Provider<PromissoryRepository> promissoryRepositoryProvider) {
    this.promissoryRepositoryProvider = promissoryRepositoryProvider;
  }

  @Override
  public GetAddressByPostalCodeUseCase get() {
    // The repository is read from the provider on every call, so whether use cases share one
    // repository depends on that provider's scope.
    return newInstance(promissoryRepositoryProvider.get());
  }

  public static GetAddressByPostalCodeUseCase_Factory create(
      Provider<PromissoryRepository> promissoryRepositoryProvider) {
    return new GetAddressByPostalCodeUseCase_Factory(promissoryRepositoryProvider);
  }

  /**
   * Static so the use case can be built directly from a repository already in hand.
   */
  public static GetAddressByPostalCodeUseCase newInstance(
      PromissoryRepository promissoryRepository) {
    return new GetAddressByPostalCodeUseCase(promissoryRepository);
  }
}
