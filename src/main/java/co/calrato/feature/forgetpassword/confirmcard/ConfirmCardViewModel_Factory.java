/*
 * Builds ConfirmCardViewModel instances from five providers that are held in final fields and
 * resolved lazily. The create method wraps the providers in a factory. The get method resolves
 * each provider on every call and forwards the values to newInstance. The newInstance method
 * invokes the constructor directly, so callers that already hold the dependencies can build the
 * view model without providers.
 */
package co.calrato.feature.forgetpassword.confirmcard;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.core.data.CountDownTimer;
import co.calrato.core.navigation.Navigator;
import co.calrato.domain.LoginByCardUseCase;
import co.calrato.domain.VerificationCardOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmCardViewModel_Factory implements Factory<ConfirmCardViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VerificationCardOtpUseCase> verificationCardOtpUseCaseProvider;

  private final Provider<LoginByCardUseCase> loginByCardUseCaseProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CountDownTimer> countDownTimerProvider;

  /**
   * Private so that instances come only from create.
   */
  private ConfirmCardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VerificationCardOtpUseCase> verificationCardOtpUseCaseProvider,
      Provider<LoginByCardUseCase> loginByCardUseCaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CountDownTimer> countDownTimerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.verificationCardOtpUseCaseProvider = verificationCardOtpUseCaseProvider;
    this.loginByCardUseCaseProvider = loginByCardUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.countDownTimerProvider = countDownTimerProvider;
  }

  @Override
  public ConfirmCardViewModel get() {
    // A new view model is built on every call. The arguments follow the constructor's order,
    // starting with the SavedStateHandle, because newInstance forwards them by position.
    return newInstance(savedStateHandleProvider.get(), verificationCardOtpUseCaseProvider.get(), loginByCardUseCaseProvider.get(), navigatorProvider.get(), countDownTimerProvider.get());
  }

  public static ConfirmCardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VerificationCardOtpUseCase> verificationCardOtpUseCaseProvider,
      Provider<LoginByCardUseCase> loginByCardUseCaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CountDownTimer> countDownTimerProvider) {
    // Stores the providers without checking them, so a missing provider surfaces only when get
    // runs.
    return new ConfirmCardViewModel_Factory(savedStateHandleProvider, verificationCardOtpUseCaseProvider, loginByCardUseCaseProvider, navigatorProvider, countDownTimerProvider);
  }

  public static ConfirmCardViewModel newInstance(SavedStateHandle savedStateHandle,
      VerificationCardOtpUseCase verificationCardOtpUseCase,
      LoginByCardUseCase loginByCardUseCase, Navigator navigator,
      CountDownTimer countDownTimer) {
    // The argument order must stay in step with the ConfirmCardViewModel constructor; any change
    // there must also be made here and in get.
    return new ConfirmCardViewModel(savedStateHandle, verificationCardOtpUseCase, loginByCardUseCase, navigator, countDownTimer);
  }
}
