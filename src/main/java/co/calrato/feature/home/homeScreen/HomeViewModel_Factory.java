/*
 * Builds HomeViewModel instances for the injection graph. create wraps providers for the category
 * use case, the number validator and resources. Each get call pulls one value from every provider
 * and passes them to newInstance, which calls the constructor. Until get runs, the factory holds
 * only the providers and resolves nothing.
 */
package co.calrato.feature.home.homeScreen;

import co.calrato.data.validators.ConvertNumberValidator;
import co.calrato.domain.services.usecase.ObserveServiceCategoriesUseCase;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ObserveServiceCategoriesUseCase> observeServiceCategoriesUseCaseProvider;

  private final Provider<ConvertNumberValidator> convertNumberValidatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private HomeViewModel_Factory(
      Provider<ObserveServiceCategoriesUseCase> observeServiceCategoriesUseCaseProvider,
      Provider<ConvertNumberValidator> convertNumberValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.observeServiceCategoriesUseCaseProvider = observeServiceCategoriesUseCaseProvider;
    this.convertNumberValidatorProvider = convertNumberValidatorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are queried at call time, in the order use case, validator, resources. Whether
    // each call gives a fresh or a shared object depends on how that provider is bound.
    return newInstance(observeServiceCategoriesUseCaseProvider.get(), convertNumberValidatorProvider.get(), resourceProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<ObserveServiceCategoriesUseCase> observeServiceCategoriesUseCaseProvider,
      Provider<ConvertNumberValidator> convertNumberValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new HomeViewModel_Factory(observeServiceCategoriesUseCaseProvider, convertNumberValidatorProvider, resourceProvider);
  }

  /**
   * A direct construction path that skips the providers, for callers that already hold all three
   * dependencies.
   */
  public static HomeViewModel newInstance(
      ObserveServiceCategoriesUseCase observeServiceCategoriesUseCase,
      ConvertNumberValidator convertNumberValidator, ResourceProvider resourceProvider) {
    return new HomeViewModel(observeServiceCategoriesUseCase, convertNumberValidator, resourceProvider);
  }
}
