/*
 * Builds FilterStatementViewModel instances for Dagger. create wraps a SavedStateHandle provider,
 * and each get call pulls a handle from it and passes it to newInstance, which calls the
 * constructor directly.
 */
package co.calrato.feature.statement.filterStatement;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterStatementViewModel_Factory implements Factory<FilterStatementViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private FilterStatementViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FilterStatementViewModel get() {
    // The provider is asked on every call, so this class caches neither the view model nor the
    // handle.
    return newInstance(savedStateHandleProvider.get());
  }

  public static FilterStatementViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FilterStatementViewModel_Factory(savedStateHandleProvider);
  }

  public static FilterStatementViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new FilterStatementViewModel(savedStateHandle);
  }
}
