/*
 * Creates Ekyc2FlowUseCaseProvider objects for Dagger. Each one is built around a
 * RegistrationInitUseCase obtained from the stored provider when get() is called, not when the
 * factory is created.
 */
package co.calrato.feature.ekyc2;

import co.calrato.domain.auth.usecase.RegistrationInitUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Ekyc2FlowUseCaseProvider_Factory implements Factory<Ekyc2FlowUseCaseProvider> {
  private final Provider<RegistrationInitUseCase> registrationInitUseCaseProvider;

  private Ekyc2FlowUseCaseProvider_Factory(
      Provider<RegistrationInitUseCase> registrationInitUseCaseProvider) {
    this.registrationInitUseCaseProvider = registrationInitUseCaseProvider;
  }

  @Override
  public Ekyc2FlowUseCaseProvider get() {
    // Each call queries the provider again, so reuse of the use case depends on that provider's
    // scoping.
    return newInstance(registrationInitUseCaseProvider.get());
  }

  public static Ekyc2FlowUseCaseProvider_Factory create(
      Provider<RegistrationInitUseCase> registrationInitUseCaseProvider) {
    return new Ekyc2FlowUseCaseProvider_Factory(registrationInitUseCaseProvider);
  }

  public static Ekyc2FlowUseCaseProvider newInstance(
      RegistrationInitUseCase registrationInitUseCase) {
    return new Ekyc2FlowUseCaseProvider(registrationInitUseCase);
  }
}
