/*
 * Builds AddChequeSharedViewModel instances for injection from three providers: a saved-state
 * handle, a Sayad ID validator and a resource provider. create wraps the providers once, and each
 * get call then pulls one value from every provider and hands them to newInstance, which runs the
 * constructor.
 */
package co.calrato.feature.cheque.addCheque;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.data.validators.SayadIdValidator;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddChequeSharedViewModel_Factory implements Factory<AddChequeSharedViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SayadIdValidator> sayadIdValidatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private AddChequeSharedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SayadIdValidator> sayadIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sayadIdValidatorProvider = sayadIdValidatorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AddChequeSharedViewModel get() {
    // Providers are read in the constructor's parameter order, and a new view model is built on
    // every call because this class caches nothing.
    return newInstance(savedStateHandleProvider.get(), sayadIdValidatorProvider.get(), resourceProvider.get());
  }

  public static AddChequeSharedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SayadIdValidator> sayadIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AddChequeSharedViewModel_Factory(savedStateHandleProvider, sayadIdValidatorProvider, resourceProvider);
  }

  /**
   * Static so that code already holding the three dependencies can build the view model directly,
   * without going through providers.
   */
  public static AddChequeSharedViewModel newInstance(SavedStateHandle savedStateHandle,
      SayadIdValidator sayadIdValidator, ResourceProvider resourceProvider) {
    return new AddChequeSharedViewModel(savedStateHandle, sayadIdValidator, resourceProvider);
  }
}
