/*
 * Builds SuccessBillPayViewModel from a SavedStateHandle. create stores the handle provider, and
 * every get call queries it again, so each new view model receives whatever handle the provider
 * yields at that moment rather than a handle captured once.
 */
package co.calrato.feature.bill.successScreen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SuccessBillPayViewModel_Factory implements Factory<SuccessBillPayViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SuccessBillPayViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SuccessBillPayViewModel get() {
    // The provider is read here on each call, not in the constructor, so a fresh handle can be
    // supplied for each view-model creation.
    return newInstance(savedStateHandleProvider.get());
  }

  public static SuccessBillPayViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SuccessBillPayViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Direct path for callers that already have a handle and need no provider.
   */
  public static SuccessBillPayViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new SuccessBillPayViewModel(savedStateHandle);
  }
}
