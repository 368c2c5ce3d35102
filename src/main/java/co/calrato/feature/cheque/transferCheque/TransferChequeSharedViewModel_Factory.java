/*
 * Builds TransferChequeSharedViewModel instances for dependency injection. create stores four
 * providers without resolving them. Each get call then pulls one value from every provider and
 * passes the values to newInstance, which calls the view model's constructor, so dependencies are
 * fetched only when a view model is requested.
 */
package co.calrato.feature.cheque.transferCheque;

import co.calrato.data.validators.ContactNameValidator;
import co.calrato.data.validators.NationalCodeValidator;
import co.calrato.data.validators.PromissoryIdValidator;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransferChequeSharedViewModel_Factory implements Factory<TransferChequeSharedViewModel> {
  private final Provider<PromissoryIdValidator> promissoryIdValidatorProvider;

  private final Provider<ContactNameValidator> contactNameValidatorProvider;

  private final Provider<NationalCodeValidator> nationalCodeValidatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private, so instances are made only through create.
   */
  private TransferChequeSharedViewModel_Factory(
      Provider<PromissoryIdValidator> promissoryIdValidatorProvider,
      Provider<ContactNameValidator> contactNameValidatorProvider,
      Provider<NationalCodeValidator> nationalCodeValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.promissoryIdValidatorProvider = promissoryIdValidatorProvider;
    this.contactNameValidatorProvider = contactNameValidatorProvider;
    this.nationalCodeValidatorProvider = nationalCodeValidatorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TransferChequeSharedViewModel get() {
    // Every call asks each provider again, so whether the validators and resource provider are
    // shared or fresh depends on how those providers are bound. The argument order must match the
    // constructor's parameter order.
    return newInstance(promissoryIdValidatorProvider.get(), contactNameValidatorProvider.get(), nationalCodeValidatorProvider.get(), resourceProvider.get());
  }

  public static TransferChequeSharedViewModel_Factory create(
      Provider<PromissoryIdValidator> promissoryIdValidatorProvider,
      Provider<ContactNameValidator> contactNameValidatorProvider,
      Provider<NationalCodeValidator> nationalCodeValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new TransferChequeSharedViewModel_Factory(promissoryIdValidatorProvider, contactNameValidatorProvider, nationalCodeValidatorProvider, resourceProvider);
  }

  /**
   * Static, so a caller that already holds the four dependencies can build the view model without
   * any providers.
   */
  public static TransferChequeSharedViewModel newInstance(PromissoryIdValidator promissoryIdValidator,
      ContactNameValidator contactNameValidator, NationalCodeValidator nationalCodeValidator,
      ResourceProvider resourceProvider) {
    return new TransferChequeSharedViewModel(promissoryIdValidator, contactNameValidator, nationalCodeValidator, resourceProvider);
  }
}
