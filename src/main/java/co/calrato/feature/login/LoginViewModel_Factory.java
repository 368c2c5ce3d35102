/*
 * Assembles LoginViewModel instances from eight dependencies: the auth repository, the biometric
 * login helper, app preferences, username and password validators, a resource provider, and the
 * resend and verify login OTP use cases. create captures one provider per dependency. get asks
 * each provider for a value and passes the results in a fixed order to newInstance, which calls
 * the constructor. newInstance bypasses the providers entirely, for callers that already hold all
 * eight objects.
 */
package co.calrato.feature.login;

import co.calrato.core.domain.AppPreference;
import co.calrato.data.validators.PasswordValidator;
import co.calrato.data.validators.UsernameValidator;
import co.calrato.domain.ResendLoginOtpUseCase;
import co.calrato.domain.VerifyLoginOtpUseCase;
import co.calrato.domain.auth.AuthRepository;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BiometricLoginHelper> biometricHelperProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UsernameValidator> usernameValidatorProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  /**
   * This field holds a Provider of ResourceProvider, not a ResourceProvider itself, despite its
   * name. get calls get() on it like every other field.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ResendLoginOtpUseCase> resendLoginOtpUseCaseProvider;

  private final Provider<VerifyLoginOtpUseCase> verifyLoginOtpUseCaseProvider;

  /**
   * Fields are assigned one to one from the arguments, with no null checks. All eight types
   * differ, so passing an argument in the wrong position fails to compile rather than injecting
   * the wrong object.
   */
  private LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<BiometricLoginHelper> biometricHelperProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UsernameValidator> usernameValidatorProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ResendLoginOtpUseCase> resendLoginOtpUseCaseProvider,
      Provider<VerifyLoginOtpUseCase> verifyLoginOtpUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.biometricHelperProvider = biometricHelperProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.usernameValidatorProvider = usernameValidatorProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.resourceProvider = resourceProvider;
    this.resendLoginOtpUseCaseProvider = resendLoginOtpUseCaseProvider;
    this.verifyLoginOtpUseCaseProvider = verifyLoginOtpUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every call pulls all eight providers in declaration order. Each LoginViewModel therefore
    // receives whatever those providers return at that moment, and how many objects are shared
    // across view models is up to each provider's scope.
    return newInstance(authRepositoryProvider.get(), biometricHelperProvider.get(), appPreferenceProvider.get(), usernameValidatorProvider.get(), passwordValidatorProvider.get(), resourceProvider.get(), resendLoginOtpUseCaseProvider.get(), verifyLoginOtpUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<BiometricLoginHelper> biometricHelperProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UsernameValidator> usernameValidatorProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ResendLoginOtpUseCase> resendLoginOtpUseCaseProvider,
      Provider<VerifyLoginOtpUseCase> verifyLoginOtpUseCaseProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, biometricHelperProvider, appPreferenceProvider, usernameValidatorProvider, passwordValidatorProvider, resourceProvider, resendLoginOtpUseCaseProvider, verifyLoginOtpUseCaseProvider);
  }

  /**
   * This is the only place that names the LoginViewModel constructor. Any change to the
   * constructor's parameter list needs matching edits here, in get, in create, and in the fields.
   */
  public static LoginViewModel newInstance(AuthRepository authRepository,
      BiometricLoginHelper biometricHelper, AppPreference appPreference,
      UsernameValidator usernameValidator, PasswordValidator passwordValidator,
      ResourceProvider resourceProvider, ResendLoginOtpUseCase resendLoginOtpUseCase,
      VerifyLoginOtpUseCase verifyLoginOtpUseCase) {
    return new LoginViewModel(authRepository, biometricHelper, appPreference, usernameValidator, passwordValidator, resourceProvider, resendLoginOtpUseCase, verifyLoginOtpUseCase);
  }
}
