/*
 * Supplies GuaranteePromissorySharedVM instances to Dagger by resolving six dependencies and
 * handing them positionally to the view model constructor. These are the guarantee publishing use
 * case, the deposit listing use case, the postal code address lookup, the national code and
 * promissory id validators, and a resource provider. The constructor is private, so a factory is
 * obtained only through create. newInstance builds the view model from already resolved values
 * without touching any provider. Nothing is cached, and each get produces a new view model.
 */
package co.calrato.feature.promissory.addGuarantee;

import co.calrato.data.validators.NationalCodeValidator;
import co.calrato.data.validators.PromissoryIdValidator;
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase;
import co.calrato.hamrahplus.ui.core.ResourceProvider;
import co.calrato.usecase.GetAddressByPostalCodeUseCase;
import co.calrato.usecase.PublishGuaranteeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GuaranteePromissorySharedVM_Factory implements Factory<GuaranteePromissorySharedVM> {
  private final Provider<PublishGuaranteeUseCase> publishGuaranteeUseCaseProvider;

  private final Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider;

  private final Provider<GetAddressByPostalCodeUseCase> getAddressByPostalCodeUseCaseProvider;

  private final Provider<NationalCodeValidator> nationalCodeValidatorProvider;

  private final Provider<PromissoryIdValidator> promissoryIdValidatorProvider;

  /**
   * Despite its name, this field is the provider of a ResourceProvider, not the ResourceProvider
   * itself; get unwraps it like the other providers.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private GuaranteePromissorySharedVM_Factory(
      Provider<PublishGuaranteeUseCase> publishGuaranteeUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetAddressByPostalCodeUseCase> getAddressByPostalCodeUseCaseProvider,
      Provider<NationalCodeValidator> nationalCodeValidatorProvider,
      Provider<PromissoryIdValidator> promissoryIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.publishGuaranteeUseCaseProvider = publishGuaranteeUseCaseProvider;
    this.getAllDepositsUseCaseProvider = getAllDepositsUseCaseProvider;
    this.getAddressByPostalCodeUseCaseProvider = getAddressByPostalCodeUseCaseProvider;
    this.nationalCodeValidatorProvider = nationalCodeValidatorProvider;
    this.promissoryIdValidatorProvider = promissoryIdValidatorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GuaranteePromissorySharedVM get() {
    // Each provider is called once per request, left to right in the constructor's parameter
    // order, so one view model costs six lookups. An exception from any lookup aborts the whole
    // construction.
    return newInstance(publishGuaranteeUseCaseProvider.get(), getAllDepositsUseCaseProvider.get(), getAddressByPostalCodeUseCaseProvider.get(), nationalCodeValidatorProvider.get(), promissoryIdValidatorProvider.get(), resourceProvider.get());
  }

  /**
   * Stores the providers without resolving them, so no dependency is created until get is called.
   */
  public static GuaranteePromissorySharedVM_Factory create(
      Provider<PublishGuaranteeUseCase> publishGuaranteeUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetAddressByPostalCodeUseCase> getAddressByPostalCodeUseCaseProvider,
      Provider<NationalCodeValidator> nationalCodeValidatorProvider,
      Provider<PromissoryIdValidator> promissoryIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new GuaranteePromissorySharedVM_Factory(publishGuaranteeUseCaseProvider, getAllDepositsUseCaseProvider, getAddressByPostalCodeUseCaseProvider, nationalCodeValidatorProvider, promissoryIdValidatorProvider, resourceProvider);
  }

  /**
   * The argument order mirrors the GuaranteePromissorySharedVM constructor; keep both in step when
   * adding or reordering dependencies.
   */
  public static GuaranteePromissorySharedVM newInstance(
      PublishGuaranteeUseCase publishGuaranteeUseCase, GetAllDepositsUseCase getAllDepositsUseCase,
      GetAddressByPostalCodeUseCase getAddressByPostalCodeUseCase,
      NationalCodeValidator nationalCodeValidator, PromissoryIdValidator promissoryIdValidator,
      ResourceProvider resourceProvider) {
    return new GuaranteePromissorySharedVM(publishGuaranteeUseCase, getAllDepositsUseCase, getAddressByPostalCodeUseCase, nationalCodeValidator, promissoryIdValidator, resourceProvider);
  }
}
