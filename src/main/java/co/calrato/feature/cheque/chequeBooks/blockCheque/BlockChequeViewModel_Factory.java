/*
 * Builds BlockChequeViewModel from a SavedStateHandle. create keeps the handle provider, and each
 * get fetches a handle from it and passes it to newInstance, which calls the constructor.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BlockChequeViewModel_Factory implements Factory<BlockChequeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private BlockChequeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BlockChequeViewModel get() {
    // The handle is fetched per call, so each view model gets whatever the provider yields at that
    // moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static BlockChequeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BlockChequeViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Accepts a ready handle, skipping the provider.
   */
  public static BlockChequeViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new BlockChequeViewModel(savedStateHandle);
  }
}
