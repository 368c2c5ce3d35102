/*
 * Creates EkycViewModel instances from three dependencies: the eKYC request use case, a national
 * card serial validator and a resource provider. get() pulls one value from each provider, in that
 * order, and hands them to newInstance, which calls the view model's constructor. All wiring is
 * done through the constructor, with no field injection afterwards.
 */
package co.calrato.feature.digitalsignature.ekyc;

import co.calrato.data.validators.NationalCardSerialValidator;
import co.calrato.domain.digitalsignature.uscase.CreateEkycRequestUseCase;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EkycViewModel_Factory implements Factory<EkycViewModel> {
  private final Provider<CreateEkycRequestUseCase> createEkycRequestUseCaseProvider;

  private final Provider<NationalCardSerialValidator> nationalCardSerialValidatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private EkycViewModel_Factory(
      Provider<CreateEkycRequestUseCase> createEkycRequestUseCaseProvider,
      Provider<NationalCardSerialValidator> nationalCardSerialValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.createEkycRequestUseCaseProvider = createEkycRequestUseCaseProvider;
    this.nationalCardSerialValidatorProvider = nationalCardSerialValidatorProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * The providers are consulted on every call, so each get() yields a new EkycViewModel. Whether
   * its dependencies are shared depends on how those providers are bound.
   */
  @Override
  public EkycViewModel get() {
    return newInstance(createEkycRequestUseCaseProvider.get(), nationalCardSerialValidatorProvider.get(), resourceProvider.get());
  }

  public static EkycViewModel_Factory create(
      Provider<CreateEkycRequestUseCase> createEkycRequestUseCaseProvider,
      Provider<NationalCardSerialValidator> nationalCardSerialValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new EkycViewModel_Factory(createEkycRequestUseCaseProvider, nationalCardSerialValidatorProvider, resourceProvider);
  }

  /**
   * Static, so a caller already holding the three dependencies can build the view model without a
   * factory object.
   */
  public static EkycViewModel newInstance(CreateEkycRequestUseCase createEkycRequestUseCase,
      NationalCardSerialValidator nationalCardSerialValidator, ResourceProvider resourceProvider) {
    return new EkycViewModel(createEkycRequestUseCase, nationalCardSerialValidator, resourceProvider);
  }
}
