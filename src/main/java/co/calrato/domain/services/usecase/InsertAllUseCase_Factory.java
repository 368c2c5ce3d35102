/*
 * Dagger factory for InsertAllUseCase: create captures a ServicesRepository provider, and get asks
 * it for a repository each time and wraps it in a fresh use case.
 */
package co.calrato.domain.services.usecase;

import co.calrato.domain.services.repository.ServicesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InsertAllUseCase_Factory implements Factory<InsertAllUseCase> {
  private final Provider<ServicesRepository> repositoryProvider;

  private InsertAllUseCase_Factory(Provider<ServicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InsertAllUseCase get() {
    // The repository is resolved only when a use case is requested, not when the factory is
    // created.
    return newInstance(repositoryProvider.get());
  }

  public static InsertAllUseCase_Factory create(
      Provider<ServicesRepository> repositoryProvider) {
    return new InsertAllUseCase_Factory(repositoryProvider);
  }

  public static InsertAllUseCase newInstance(ServicesRepository repository) {
    return new InsertAllUseCase(repository);
  }
}
