/*
 * Produces ObserveServiceCategoriesUseCase instances on demand for Dagger. The factory holds only
 * a ServicesRepository provider, set once through create; get resolves it and forwards the
 * repository to newInstance, which calls the use case constructor.
 */
package co.calrato.domain.services.usecase;

import co.calrato.domain.services.repository.ServicesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObserveServiceCategoriesUseCase_Factory implements Factory<ObserveServiceCategoriesUseCase> {
  private final Provider<ServicesRepository> repositoryProvider;

  private ObserveServiceCategoriesUseCase_Factory(Provider<ServicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveServiceCategoriesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ObserveServiceCategoriesUseCase_Factory create(
      Provider<ServicesRepository> repositoryProvider) {
    // The constructor is private, so create is the only way to obtain this factory, and each call
    // returns a separate factory object.
    return new ObserveServiceCategoriesUseCase_Factory(repositoryProvider);
  }

  public static ObserveServiceCategoriesUseCase newInstance(ServicesRepository repository) {
    return new ObserveServiceCategoriesUseCase(repository);
  }
}
