/*
 * Builds AcceptRejectSharedViewModel objects for Dagger from a SayadIdValidator provider and a
 * ResourceProvider provider. The static create method stores both providers, and each get call
 * reads them and passes the results to newInstance, which calls the constructor.
 */
package co.calrato.feature.cheque.acceptRejectCheque;

import co.calrato.data.validators.SayadIdValidator;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AcceptRejectSharedViewModel_Factory implements Factory<AcceptRejectSharedViewModel> {
  private final Provider<SayadIdValidator> sayadIdValidatorProvider;

  /**
   * This field is a Dagger Provider that wraps the ResourceProvider, despite its name. Calling get
   * on it yields the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private AcceptRejectSharedViewModel_Factory(
      Provider<SayadIdValidator> sayadIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.sayadIdValidatorProvider = sayadIdValidatorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AcceptRejectSharedViewModel get() {
    // Both providers are read anew on each call, validator first, so every get builds a new view
    // model.
    return newInstance(sayadIdValidatorProvider.get(), resourceProvider.get());
  }

  public static AcceptRejectSharedViewModel_Factory create(
      Provider<SayadIdValidator> sayadIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AcceptRejectSharedViewModel_Factory(sayadIdValidatorProvider, resourceProvider);
  }

  /**
   * Builds the view model directly from an already resolved validator and ResourceProvider, with
   * no Dagger providers involved.
   */
  public static AcceptRejectSharedViewModel newInstance(SayadIdValidator sayadIdValidator,
      ResourceProvider resourceProvider) {
    return new AcceptRejectSharedViewModel(sayadIdValidator, resourceProvider);
  }
}
