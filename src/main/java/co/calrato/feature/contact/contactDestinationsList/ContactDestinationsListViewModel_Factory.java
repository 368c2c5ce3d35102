/*
 * Builds a ContactDestinationsListViewModel for Dagger from twelve providers: three destination
 * use cases (listing by contact id, create-or-edit, delete), seven input validators, a resource
 * provider and a SavedStateHandle. create stores the providers in a new factory. get asks each
 * provider for one value and forwards them all to newInstance, which calls the view model
 * constructor. The factory holds only those providers, so every get call returns a new view model.
 * Adding a dependency means adding it in the same position to the fields, the constructor, create,
 * newInstance and the get call.
 */
package co.calrato.feature.contact.contactDestinationsList;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.data.validators.BillIdValidator;
import co.calrato.data.validators.CardNumberValidator;
import co.calrato.data.validators.DepositAccountValidator;
import co.calrato.data.validators.DestinationRefNumberValidator;
import co.calrato.data.validators.DestinationTitleValidator;
import co.calrato.data.validators.IbanValidator;
import co.calrato.data.validators.LoanAccountValidator;
import co.calrato.domain.contact.uscase.CreateOrEditDestinationUseCase;
import co.calrato.domain.contact.uscase.DeleteDestinationUseCase;
import co.calrato.domain.contact.uscase.GetContactDestinationsByContactId;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactDestinationsListViewModel_Factory implements Factory<ContactDestinationsListViewModel> {
  /**
   * Providers are kept rather than instances, so each dependency is resolved when get runs, not
   * when the factory is built.
   */
  private final Provider<GetContactDestinationsByContactId> getContactDestinationsByContactIdProvider;

  private final Provider<CreateOrEditDestinationUseCase> createOrEditDestinationUseCaseProvider;

  private final Provider<DeleteDestinationUseCase> deleteDestinationUseCaseProvider;

  /**
   * The seven validator providers starting here cover destination title, reference number, card
   * number, IBAN, deposit account, loan account and bill id. The factory never calls the
   * validators; it only hands them to the view model.
   */
  private final Provider<DestinationTitleValidator> destinationTitleValidatorProvider;

  private final Provider<DestinationRefNumberValidator> destinationRefNumberValidatorProvider;

  private final Provider<CardNumberValidator> cardNumberValidatorProvider;

  private final Provider<IbanValidator> ibanValidatorProvider;

  private final Provider<DepositAccountValidator> depositAccountValidatorProvider;

  private final Provider<LoanAccountValidator> loanAccountValidatorProvider;

  private final Provider<BillIdValidator> billIdValidatorProvider;

  /**
   * Unlike its neighbours, this field has no Provider suffix, yet it is still a Provider of
   * ResourceProvider. get calls resourceProvider.get() to obtain the instance.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private so that construction goes through create. The twelve providers are stored as given,
   * with no null checks.
   */
  private ContactDestinationsListViewModel_Factory(
      Provider<GetContactDestinationsByContactId> getContactDestinationsByContactIdProvider,
      Provider<CreateOrEditDestinationUseCase> createOrEditDestinationUseCaseProvider,
      Provider<DeleteDestinationUseCase> deleteDestinationUseCaseProvider,
      Provider<DestinationTitleValidator> destinationTitleValidatorProvider,
      Provider<DestinationRefNumberValidator> destinationRefNumberValidatorProvider,
      Provider<CardNumberValidator> cardNumberValidatorProvider,
      Provider<IbanValidator> ibanValidatorProvider,
      Provider<DepositAccountValidator> depositAccountValidatorProvider,
      Provider<LoanAccountValidator> loanAccountValidatorProvider,
      Provider<BillIdValidator> billIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getContactDestinationsByContactIdProvider = getContactDestinationsByContactIdProvider;
    this.createOrEditDestinationUseCaseProvider = createOrEditDestinationUseCaseProvider;
    this.deleteDestinationUseCaseProvider = deleteDestinationUseCaseProvider;
    this.destinationTitleValidatorProvider = destinationTitleValidatorProvider;
    this.destinationRefNumberValidatorProvider = destinationRefNumberValidatorProvider;
    this.cardNumberValidatorProvider = cardNumberValidatorProvider;
    this.ibanValidatorProvider = ibanValidatorProvider;
    this.depositAccountValidatorProvider = depositAccountValidatorProvider;
    this.loanAccountValidatorProvider = loanAccountValidatorProvider;
    this.billIdValidatorProvider = billIdValidatorProvider;
    this.resourceProvider = resourceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContactDestinationsListViewModel get() {
    // Calls the twelve providers in declaration order. If any provider throws, no view model is
    // built and the exception reaches the caller.
    return newInstance(getContactDestinationsByContactIdProvider.get(), createOrEditDestinationUseCaseProvider.get(), deleteDestinationUseCaseProvider.get(), destinationTitleValidatorProvider.get(), destinationRefNumberValidatorProvider.get(), cardNumberValidatorProvider.get(), ibanValidatorProvider.get(), depositAccountValidatorProvider.get(), loanAccountValidatorProvider.get(), billIdValidatorProvider.get(), resourceProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point that Dagger uses to obtain the factory. It returns a new factory on every
   * call rather than a shared one.
   */
  public static ContactDestinationsListViewModel_Factory create(
      Provider<GetContactDestinationsByContactId> getContactDestinationsByContactIdProvider,
      Provider<CreateOrEditDestinationUseCase> createOrEditDestinationUseCaseProvider,
      Provider<DeleteDestinationUseCase> deleteDestinationUseCaseProvider,
      Provider<DestinationTitleValidator> destinationTitleValidatorProvider,
      Provider<DestinationRefNumberValidator> destinationRefNumberValidatorProvider,
      Provider<CardNumberValidator> cardNumberValidatorProvider,
      Provider<IbanValidator> ibanValidatorProvider,
      Provider<DepositAccountValidator> depositAccountValidatorProvider,
      Provider<LoanAccountValidator> loanAccountValidatorProvider,
      Provider<BillIdValidator> billIdValidatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContactDestinationsListViewModel_Factory(getContactDestinationsByContactIdProvider, createOrEditDestinationUseCaseProvider, deleteDestinationUseCaseProvider, destinationTitleValidatorProvider, destinationRefNumberValidatorProvider, cardNumberValidatorProvider, ibanValidatorProvider, depositAccountValidatorProvider, loanAccountValidatorProvider, billIdValidatorProvider, resourceProvider, savedStateHandleProvider);
  }

  /**
   * Static so a caller can build the view model directly from resolved dependencies, bypassing the
   * providers entirely.
   */
  public static ContactDestinationsListViewModel newInstance(
      GetContactDestinationsByContactId getContactDestinationsByContactId,
      CreateOrEditDestinationUseCase createOrEditDestinationUseCase,
      DeleteDestinationUseCase deleteDestinationUseCase,
      DestinationTitleValidator destinationTitleValidator,
      DestinationRefNumberValidator destinationRefNumberValidator,
      CardNumberValidator cardNumberValidator, IbanValidator ibanValidator,
      DepositAccountValidator depositAccountValidator, LoanAccountValidator loanAccountValidator,
      BillIdValidator billIdValidator, ResourceProvider resourceProvider,
      SavedStateHandle savedStateHandle) {
    return new ContactDestinationsListViewModel(getContactDestinationsByContactId, createOrEditDestinationUseCase, deleteDestinationUseCase, destinationTitleValidator, destinationRefNumberValidator, cardNumberValidator, ibanValidator, depositAccountValidator, loanAccountValidator, billIdValidator, resourceProvider, savedStateHandle);
  }
}
