/*
 * Constructs ObserveServicesUseCase objects for Dagger by resolving a stored ServicesRepository
 * provider in get and passing the result to newInstance.
 */
package co.calrato.domain.services.usecase;

import co.calrato.domain.services.repository.ServicesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObserveServicesUseCase_Factory implements Factory<ObserveServicesUseCase> {
  private final Provider<ServicesRepository> repositoryProvider;

  private ObserveServicesUseCase_Factory(Provider<ServicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveServicesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Unlike AuthSheetFactory_Factory, this factory is not a singleton: every create call allocates
   * a new factory around the given provider.
   */
  public static ObserveServicesUseCase_Factory create(
      Provider<ServicesRepository> repositoryProvider) {
    return new ObserveServicesUseCase_Factory(repositoryProvider);
  }

  public static ObserveServicesUseCase newInstance(ServicesRepository repository) {
    return new ObserveServicesUseCase(repository);
  }
}
