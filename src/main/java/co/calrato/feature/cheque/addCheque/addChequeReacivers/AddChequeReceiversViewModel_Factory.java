/*
 * Builds AddChequeReceiversViewModel instances for injection from three providers: a Persian
 * full-name validator, a national-code validator and a resource provider. create stores the
 * providers once, and each get call then draws one value from every provider and passes them to
 * newInstance, which calls the constructor.
 */
package co.calrato.feature.cheque.addCheque.addChequeReacivers;

import co.calrato.data.validators.NationalCodeValidator;
import co.calrato.data.validators.PersianFullNameValidator;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddChequeReceiversViewModel_Factory implements Factory<AddChequeReceiversViewModel> {
  private final Provider<PersianFullNameValidator> receiverNameValidatorProvider;

  private final Provider<NationalCodeValidator> nationalCodeValidatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private AddChequeReceiversViewModel_Factory(
      Provider<PersianFullNameValidator> receiverNameValidatorProvider,
      Provider<NationalCodeValidator> nationalCodeValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.receiverNameValidatorProvider = receiverNameValidatorProvider;
    this.nationalCodeValidatorProvider = nationalCodeValidatorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AddChequeReceiversViewModel get() {
    // Arguments follow the constructor's parameter order: name validator, national-code validator,
    // then resources. Each call yields a new view model because nothing is cached here.
    return newInstance(receiverNameValidatorProvider.get(), nationalCodeValidatorProvider.get(), resourceProvider.get());
  }

  public static AddChequeReceiversViewModel_Factory create(
      Provider<PersianFullNameValidator> receiverNameValidatorProvider,
      Provider<NationalCodeValidator> nationalCodeValidatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AddChequeReceiversViewModel_Factory(receiverNameValidatorProvider, nationalCodeValidatorProvider, resourceProvider);
  }

  /**
   * Static so that callers already holding the validators and resources can build the view model
   * directly, skipping the providers.
   */
  public static AddChequeReceiversViewModel newInstance(
      PersianFullNameValidator receiverNameValidator,
      NationalCodeValidator nationalCodeValidator, ResourceProvider resourceProvider) {
    return new AddChequeReceiversViewModel(receiverNameValidator, nationalCodeValidator, resourceProvider);
  }
}
