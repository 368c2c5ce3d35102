/*
 * Builds ChequeSheetsViewModel objects for dependency injection. The factory keeps one provider
 * per constructor argument, and each get() call asks both providers for a value and passes them
 * through newInstance into the constructor.
 */
package co.calrato.feature.cheque.chequeBooks.chequeSheets;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.domain.cheque.repository.usecase.GetChequeSheetsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChequeSheetsViewModel_Factory implements Factory<ChequeSheetsViewModel> {
  /**
   * Providers are stored rather than resolved values, so every get() queries them again; whether
   * the same object comes back depends on the provider itself.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetChequeSheetsUseCase> chequeSheetsUseCaseProvider;

  /**
   * Private, so instances come only through create.
   */
  private ChequeSheetsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetChequeSheetsUseCase> chequeSheetsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.chequeSheetsUseCaseProvider = chequeSheetsUseCaseProvider;
  }

  @Override
  public ChequeSheetsViewModel get() {
    // The argument order matches the constructor: the saved state handle first, then the use case.
    return newInstance(savedStateHandleProvider.get(), chequeSheetsUseCaseProvider.get());
  }

  public static ChequeSheetsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetChequeSheetsUseCase> chequeSheetsUseCaseProvider) {
    return new ChequeSheetsViewModel_Factory(savedStateHandleProvider, chequeSheetsUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without going through
   * providers.
   */
  public static ChequeSheetsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetChequeSheetsUseCase chequeSheetsUseCase) {
    return new ChequeSheetsViewModel(savedStateHandle, chequeSheetsUseCase);
  }
}
