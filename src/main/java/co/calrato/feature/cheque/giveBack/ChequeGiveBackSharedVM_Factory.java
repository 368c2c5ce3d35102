/*
 * Builds ChequeGiveBackSharedVM instances for the Dagger graph. create captures providers for the
 * SayadIdValidator and the ResourceProvider. Each get call pulls one value from each provider and
 * hands both to newInstance, which runs the constructor.
 */
package co.calrato.feature.cheque.giveBack;

import co.calrato.data.validators.SayadIdValidator;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChequeGiveBackSharedVM_Factory implements Factory<ChequeGiveBackSharedVM> {
  private final Provider<SayadIdValidator> sayadIdValidatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private ChequeGiveBackSharedVM_Factory(Provider<SayadIdValidator> sayadIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.sayadIdValidatorProvider = sayadIdValidatorProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Both providers are read on every call, so whether two view models share a validator or
   * resource provider depends on how those bindings are scoped, not on this factory.
   */
  @Override
  public ChequeGiveBackSharedVM get() {
    return newInstance(sayadIdValidatorProvider.get(), resourceProvider.get());
  }

  public static ChequeGiveBackSharedVM_Factory create(
      Provider<SayadIdValidator> sayadIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ChequeGiveBackSharedVM_Factory(sayadIdValidatorProvider, resourceProvider);
  }

  public static ChequeGiveBackSharedVM newInstance(SayadIdValidator sayadIdValidator,
      ResourceProvider resourceProvider) {
    return new ChequeGiveBackSharedVM(sayadIdValidator, resourceProvider);
  }
}
