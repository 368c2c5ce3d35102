/*
 * Supplies IssuePromissorySharedViewModel instances to Dagger by resolving nine dependencies and
 * passing them positionally to the view model constructor. These are the promissory publishing,
 * deposit listing and postal code address use cases, five input validators for optional detail,
 * postal code, full name, mobile and national code, and a resource provider. The private
 * constructor leaves create as the only way to build a factory. Because create only stores
 * providers, nothing is resolved until get. newInstance accepts resolved values and skips the
 * providers entirely. Each get call yields a new view model, and nothing is cached here.
 */
package co.calrato.feature.promissory.addPromissory;

import co.calrato.data.validators.MobileValidator;
import co.calrato.data.validators.NationalCodeValidator;
import co.calrato.data.validators.OptionalDetailValidator;
import co.calrato.data.validators.PersianFullNameValidator;
import co.calrato.data.validators.PostalCodeValidator;
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase;
import co.calrato.hamrahplus.ui.core.ResourceProvider;
import co.calrato.usecase.GetAddressByPostalCodeUseCase;
import co.calrato.usecase.PublishPromissoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so the graph can request the view model through get without knowing
 * its dependencies.
 */
public final class IssuePromissorySharedViewModel_Factory implements Factory<IssuePromissorySharedViewModel> {
  private final Provider<PublishPromissoryUseCase> publishPromissoryUseCaseProvider;

  private final Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider;

  private final Provider<GetAddressByPostalCodeUseCase> getAddressByPostalCodeUseCaseProvider;

  private final Provider<OptionalDetailValidator> optionalDetailValidatorProvider;

  private final Provider<PostalCodeValidator> postalCodeValidatorProvider;

  private final Provider<PersianFullNameValidator> persianFullNameValidatorProvider;

  private final Provider<MobileValidator> mobileValidatorProvider;

  private final Provider<NationalCodeValidator> nationalCodeValidatorProvider;

  /**
   * Named like a dependency, but it holds the Provider of ResourceProvider; get below unwraps it.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private IssuePromissorySharedViewModel_Factory(
      Provider<PublishPromissoryUseCase> publishPromissoryUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetAddressByPostalCodeUseCase> getAddressByPostalCodeUseCaseProvider,
      Provider<OptionalDetailValidator> optionalDetailValidatorProvider,
      Provider<PostalCodeValidator> postalCodeValidatorProvider,
      Provider<PersianFullNameValidator> persianFullNameValidatorProvider,
      Provider<MobileValidator> mobileValidatorProvider,
      Provider<NationalCodeValidator> nationalCodeValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.publishPromissoryUseCaseProvider = publishPromissoryUseCaseProvider;
    this.getAllDepositsUseCaseProvider = getAllDepositsUseCaseProvider;
    this.getAddressByPostalCodeUseCaseProvider = getAddressByPostalCodeUseCaseProvider;
    this.optionalDetailValidatorProvider = optionalDetailValidatorProvider;
    this.postalCodeValidatorProvider = postalCodeValidatorProvider;
    this.persianFullNameValidatorProvider = persianFullNameValidatorProvider;
    this.mobileValidatorProvider = mobileValidatorProvider;
    this.nationalCodeValidatorProvider = nationalCodeValidatorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public IssuePromissorySharedViewModel get() {
    // Calls all nine providers once each, in the order publish, deposits, address, optional
    // detail, postal code, full name, mobile, national code and resource, which matches the
    // constructor. A failure in any lookup aborts the whole view model creation.
    return newInstance(publishPromissoryUseCaseProvider.get(), getAllDepositsUseCaseProvider.get(), getAddressByPostalCodeUseCaseProvider.get(), optionalDetailValidatorProvider.get(), postalCodeValidatorProvider.get(), persianFullNameValidatorProvider.get(), mobileValidatorProvider.get(), nationalCodeValidatorProvider.get(), resourceProvider.get());
  }

  /**
   * Wraps the nine providers without calling them, so the factory may exist long before any view
   * model is requested.
   */
  public static IssuePromissorySharedViewModel_Factory create(
      Provider<PublishPromissoryUseCase> publishPromissoryUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetAddressByPostalCodeUseCase> getAddressByPostalCodeUseCaseProvider,
      Provider<OptionalDetailValidator> optionalDetailValidatorProvider,
      Provider<PostalCodeValidator> postalCodeValidatorProvider,
      Provider<PersianFullNameValidator> persianFullNameValidatorProvider,
      Provider<MobileValidator> mobileValidatorProvider,
      Provider<NationalCodeValidator> nationalCodeValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new IssuePromissorySharedViewModel_Factory(publishPromissoryUseCaseProvider, getAllDepositsUseCaseProvider, getAddressByPostalCodeUseCaseProvider, optionalDetailValidatorProvider, postalCodeValidatorProvider, persianFullNameValidatorProvider, mobileValidatorProvider, nationalCodeValidatorProvider, resourceProvider);
  }

  /**
   * Parameter order must stay identical to the IssuePromissorySharedViewModel constructor and to
   * the order used in get. All nine parameter types are distinct, so a mismatched order fails to
   * compile rather than sending a value to the wrong slot.
   */
  public static IssuePromissorySharedViewModel newInstance(
      PublishPromissoryUseCase publishPromissoryUseCase,
      GetAllDepositsUseCase getAllDepositsUseCase,
      GetAddressByPostalCodeUseCase getAddressByPostalCodeUseCase,
      OptionalDetailValidator optionalDetailValidator, PostalCodeValidator postalCodeValidator,
      PersianFullNameValidator persianFullNameValidator, MobileValidator mobileValidator,
      NationalCodeValidator nationalCodeValidator, ResourceProvider resourceProvider) {
    return new IssuePromissorySharedViewModel(publishPromissoryUseCase, getAllDepositsUseCase, getAddressByPostalCodeUseCase, optionalDetailValidator, postalCodeValidator, persianFullNameValidator, mobileValidator, nationalCodeValidator, resourceProvider);
  }
}
