/*
 * Builds ConvertNumberViewModel from a use-case provider and a SavedStateHandle provider. create
 * stores both providers once. Each get draws a value from each provider and passes them to
 * newInstance, which calls the constructor with the use case first and the handle second.
 */
package co.calrato.feature.convertnumbers;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.domain.convertnumber.usecase.GetConvertNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConvertNumberViewModel_Factory implements Factory<ConvertNumberViewModel> {
  private final Provider<GetConvertNumberUseCase> getConvertNumberUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor is private and only stores the providers; neither is resolved until get runs.
   */
  private ConvertNumberViewModel_Factory(
      Provider<GetConvertNumberUseCase> getConvertNumberUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getConvertNumberUseCaseProvider = getConvertNumberUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ConvertNumberViewModel get() {
    // Both providers are read on every call, and newInstance always calls new, so each get yields
    // a separate view model.
    return newInstance(getConvertNumberUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static ConvertNumberViewModel_Factory create(
      Provider<GetConvertNumberUseCase> getConvertNumberUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ConvertNumberViewModel_Factory(getConvertNumberUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static, so callers holding both values can build the view model directly.
   */
  public static ConvertNumberViewModel newInstance(
      GetConvertNumberUseCase getConvertNumberUseCase, SavedStateHandle savedStateHandle) {
    return new ConvertNumberViewModel(getConvertNumberUseCase, savedStateHandle);
  }
}
