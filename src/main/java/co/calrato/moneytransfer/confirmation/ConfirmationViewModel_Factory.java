/*
 * Builds ConfirmationViewModel from a SavedStateHandle. create stores the provider, and each get
 * pulls a handle from it and passes it to newInstance, which calls the constructor. newInstance
 * can also be used directly when a handle is already at hand.
 */
package co.calrato.moneytransfer.confirmation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmationViewModel_Factory implements Factory<ConfirmationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ConfirmationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ConfirmationViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static ConfirmationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ConfirmationViewModel_Factory(savedStateHandleProvider);
  }

  public static ConfirmationViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ConfirmationViewModel(savedStateHandle);
  }
}
