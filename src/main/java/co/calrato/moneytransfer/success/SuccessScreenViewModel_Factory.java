/*
 * Creates SuccessScreenViewModel instances for Dagger from two providers, one for a
 * SavedStateHandle and one for GetProfileInfoUseCase. create stores the providers once, and each
 * get() call reads both and passes the results to newInstance, which calls the constructor.
 */
package co.calrato.moneytransfer.success;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.domain.profile.usecase.GetProfileInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SuccessScreenViewModel_Factory implements Factory<SuccessScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider;

  private SuccessScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getProfileInfoUseCaseProvider = getProfileInfoUseCaseProvider;
  }

  @Override
  public SuccessScreenViewModel get() {
    // Both providers are read on every call, so whether dependencies are shared between view
    // models depends on each provider's scoping.
    return newInstance(savedStateHandleProvider.get(), getProfileInfoUseCaseProvider.get());
  }

  public static SuccessScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider) {
    return new SuccessScreenViewModel_Factory(savedStateHandleProvider, getProfileInfoUseCaseProvider);
  }

  /**
   * Static so other generated code can build the view model from values it already holds, without
   * a factory instance.
   */
  public static SuccessScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetProfileInfoUseCase getProfileInfoUseCase) {
    return new SuccessScreenViewModel(savedStateHandle, getProfileInfoUseCase);
  }
}
