/*
 * Dagger factory yielding TogglePopularServiceUseCase instances; create records a
 * ServicesRepository provider, and get turns one repository from it into a new use case via
 * newInstance.
 */
package co.calrato.domain.services.usecase;

import co.calrato.domain.services.repository.ServicesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TogglePopularServiceUseCase_Factory implements Factory<TogglePopularServiceUseCase> {
  private final Provider<ServicesRepository> repositoryProvider;

  private TogglePopularServiceUseCase_Factory(Provider<ServicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TogglePopularServiceUseCase get() {
    // Returns a distinct use case on every call; any state shared between calls can only come from
    // the repository the provider supplies.
    return newInstance(repositoryProvider.get());
  }

  public static TogglePopularServiceUseCase_Factory create(
      Provider<ServicesRepository> repositoryProvider) {
    return new TogglePopularServiceUseCase_Factory(repositoryProvider);
  }

  public static TogglePopularServiceUseCase newInstance(ServicesRepository repository) {
    return new TogglePopularServiceUseCase(repository);
  }
}
