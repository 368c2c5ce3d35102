/*
 * Builds RegisterViewModel instances from nine providers: a registration repository, five input
 * validators, a resource provider, a submit-register-detail use case and a biometric login helper.
 * create stores the providers through the private constructor, get resolves all nine on every
 * call, and newInstance passes them on to the view model constructor. The nine parameters appear
 * in the same order in create, the private constructor, get and newInstance, so adding, removing
 * or reordering a dependency means editing all four places together.
 */
package co.calrato.feature.register;

import co.calrato.data.validators.MobileValidator;
import co.calrato.data.validators.NationalCardSerialValidator;
import co.calrato.data.validators.NationalCodeValidator;
import co.calrato.data.validators.PasswordValidator;
import co.calrato.data.validators.UsernameValidator;
import co.calrato.domain.auth.RegistrationRepository;
import co.calrato.domain.auth.usecase.SubmitRegisterDetailUseCase;
import co.calrato.feature.login.BiometricLoginHelper;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  /**
   * Its value becomes the repository argument, the first constructor parameter of
   * RegisterViewModel.
   */
  private final Provider<RegistrationRepository> registerRepositoryProvider;

  private final Provider<NationalCodeValidator> nationalCodeValidatorProvider;

  private final Provider<MobileValidator> mobileValidatorProvider;

  private final Provider<NationalCardSerialValidator> nationalCardSerialValidatorProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  private final Provider<UsernameValidator> usernameValidatorProvider;

  /**
   * Holds a Dagger Provider of ResourceProvider; get unwraps it with get() exactly like the other
   * eight fields.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SubmitRegisterDetailUseCase> submitRegisterDetailUseCaseProvider;

  /**
   * Its value is passed as the helper argument, the last constructor parameter.
   */
  private final Provider<BiometricLoginHelper> biometricHelperProvider;

  /**
   * Private so instances come only from create; it only stores references and resolves nothing, so
   * building the factory creates none of the dependencies.
   */
  private RegisterViewModel_Factory(Provider<RegistrationRepository> registerRepositoryProvider,
      Provider<NationalCodeValidator> nationalCodeValidatorProvider,
      Provider<MobileValidator> mobileValidatorProvider,
      Provider<NationalCardSerialValidator> nationalCardSerialValidatorProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<UsernameValidator> usernameValidatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SubmitRegisterDetailUseCase> submitRegisterDetailUseCaseProvider,
      Provider<BiometricLoginHelper> biometricHelperProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.nationalCodeValidatorProvider = nationalCodeValidatorProvider;
    this.mobileValidatorProvider = mobileValidatorProvider;
    this.nationalCardSerialValidatorProvider = nationalCardSerialValidatorProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.usernameValidatorProvider = usernameValidatorProvider;
    this.resourceProvider = resourceProvider;
    this.submitRegisterDetailUseCaseProvider = submitRegisterDetailUseCaseProvider;
    this.biometricHelperProvider = biometricHelperProvider;
  }

  /**
   * Resolves the providers in field order on every call and keeps no result, so each call yields a
   * view model built from whatever the providers return at that moment; a provider that throws
   * stops the call before the constructor runs.
   */
  @Override
  public RegisterViewModel get() {
    return newInstance(registerRepositoryProvider.get(), nationalCodeValidatorProvider.get(), mobileValidatorProvider.get(), nationalCardSerialValidatorProvider.get(), passwordValidatorProvider.get(), usernameValidatorProvider.get(), resourceProvider.get(), submitRegisterDetailUseCaseProvider.get(), biometricHelperProvider.get());
  }

  /**
   * Wraps the given providers without calling them, which keeps graph wiring cheap and defers
   * every dependency lookup until get.
   */
  public static RegisterViewModel_Factory create(
      Provider<RegistrationRepository> registerRepositoryProvider,
      Provider<NationalCodeValidator> nationalCodeValidatorProvider,
      Provider<MobileValidator> mobileValidatorProvider,
      Provider<NationalCardSerialValidator> nationalCardSerialValidatorProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<UsernameValidator> usernameValidatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SubmitRegisterDetailUseCase> submitRegisterDetailUseCaseProvider,
      Provider<BiometricLoginHelper> biometricHelperProvider) {
    return new RegisterViewModel_Factory(registerRepositoryProvider, nationalCodeValidatorProvider, mobileValidatorProvider, nationalCardSerialValidatorProvider, passwordValidatorProvider, usernameValidatorProvider, resourceProvider, submitRegisterDetailUseCaseProvider, biometricHelperProvider);
  }

  /**
   * Takes already-resolved dependencies, letting code that holds the objects build the view model
   * without providers; the argument order mirrors the constructor of RegisterViewModel.
   */
  public static RegisterViewModel newInstance(RegistrationRepository repository,
      NationalCodeValidator nationalCodeValidator, MobileValidator mobileValidator,
      NationalCardSerialValidator nationalCardSerialValidator, PasswordValidator passwordValidator,
      UsernameValidator usernameValidator, ResourceProvider resourceProvider,
      SubmitRegisterDetailUseCase submitRegisterDetailUseCase, BiometricLoginHelper helper) {
    return new RegisterViewModel(repository, nationalCodeValidator, mobileValidator, nationalCardSerialValidator, passwordValidator, usernameValidator, resourceProvider, submitRegisterDetailUseCase, helper);
  }
}
