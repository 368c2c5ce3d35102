/*
 * Builds NewPasswordViewModel instances by keeping one Provider per constructor dependency and
 * resolving them only when get is called. Callers obtain the factory through create, which stores
 * the five providers in final fields. The get method pulls a value from each provider and passes
 * them to newInstance. The newInstance method calls the constructor directly, so code that already
 * holds the dependencies can skip the providers.
 */
package co.calrato.feature.forgetpassword;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.core.navigation.Navigator;
import co.calrato.domain.GenerateResetPasswordTicketUseCase;
import co.calrato.domain.ResetPasswordUseCase;
import co.calrato.sheet.api.SheetNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewPasswordViewModel_Factory implements Factory<NewPasswordViewModel> {
  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private final Provider<GenerateResetPasswordTicketUseCase> generateResetPasswordTicketUseCaseProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SheetNavigator> sheetNavigatorProvider;

  /**
   * Private so that factories are obtained only through create.
   */
  private NewPasswordViewModel_Factory(
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<GenerateResetPasswordTicketUseCase> generateResetPasswordTicketUseCaseProvider,
      Provider<Navigator> navigatorProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SheetNavigator> sheetNavigatorProvider) {
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.generateResetPasswordTicketUseCaseProvider = generateResetPasswordTicketUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sheetNavigatorProvider = sheetNavigatorProvider;
  }

  @Override
  public NewPasswordViewModel get() {
    // Each call asks every provider again, so each call returns a new view model. The providers
    // are read in the constructor's parameter order because newInstance passes them by position.
    return newInstance(resetPasswordUseCaseProvider.get(), generateResetPasswordTicketUseCaseProvider.get(), navigatorProvider.get(), savedStateHandleProvider.get(), sheetNavigatorProvider.get());
  }

  public static NewPasswordViewModel_Factory create(
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<GenerateResetPasswordTicketUseCase> generateResetPasswordTicketUseCaseProvider,
      Provider<Navigator> navigatorProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SheetNavigator> sheetNavigatorProvider) {
    // No null checks are done here; a null provider only fails later, when get dereferences it.
    return new NewPasswordViewModel_Factory(resetPasswordUseCaseProvider, generateResetPasswordTicketUseCaseProvider, navigatorProvider, savedStateHandleProvider, sheetNavigatorProvider);
  }

  public static NewPasswordViewModel newInstance(ResetPasswordUseCase resetPasswordUseCase,
      GenerateResetPasswordTicketUseCase generateResetPasswordTicketUseCase, Navigator navigator,
      SavedStateHandle savedStateHandle, SheetNavigator sheetNavigator) {
    // The argument order must match the NewPasswordViewModel constructor; reordering its
    // parameters needs the same change here and in get.
    return new NewPasswordViewModel(resetPasswordUseCase, generateResetPasswordTicketUseCase, navigator, savedStateHandle, sheetNavigator);
  }
}
