/*
 * Builds an AddDestinationFromReceiptVM for Dagger from four dependency providers. create wraps
 * the providers in a factory, and get pulls one value from each provider and passes them to
 * newInstance, which calls the view model constructor. The factory keeps no state beyond the
 * providers handed to it, so every get call builds a new view model. Whether the use cases and
 * SavedStateHandle it receives are shared depends on how those providers are bound.
 */
package co.calrato.feature.contact.addDestinationFromReceipt;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.domain.contact.uscase.CreateContactUseCase;
import co.calrato.domain.contact.uscase.CreateOrEditDestinationUseCase;
import co.calrato.domain.contact.uscase.GetAllContactUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddDestinationFromReceiptVM_Factory implements Factory<AddDestinationFromReceiptVM> {
  private final Provider<GetAllContactUseCase> getAllContactUseCaseProvider;

  private final Provider<CreateContactUseCase> createContactUseCaseProvider;

  private final Provider<CreateOrEditDestinationUseCase> createOrEditDestinationUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private so that instances come only through create. The four providers are stored unchanged
   * and are not checked for null.
   */
  private AddDestinationFromReceiptVM_Factory(Provider<GetAllContactUseCase> getAllContactUseCaseProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<CreateOrEditDestinationUseCase> createOrEditDestinationUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getAllContactUseCaseProvider = getAllContactUseCaseProvider;
    this.createContactUseCaseProvider = createContactUseCaseProvider;
    this.createOrEditDestinationUseCaseProvider = createOrEditDestinationUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddDestinationFromReceiptVM get() {
    // Providers are read in constructor order: contact listing, contact creation, destination
    // create-or-edit, then saved state.
    return newInstance(getAllContactUseCaseProvider.get(), createContactUseCaseProvider.get(), createOrEditDestinationUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static AddDestinationFromReceiptVM_Factory create(
      Provider<GetAllContactUseCase> getAllContactUseCaseProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<CreateOrEditDestinationUseCase> createOrEditDestinationUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddDestinationFromReceiptVM_Factory(getAllContactUseCaseProvider, createContactUseCaseProvider, createOrEditDestinationUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static so a caller that already holds the four dependencies can build the view model without
   * any providers.
   */
  public static AddDestinationFromReceiptVM newInstance(GetAllContactUseCase getAllContactUseCase,
      CreateContactUseCase createContactUseCase,
      CreateOrEditDestinationUseCase createOrEditDestinationUseCase,
      SavedStateHandle savedStateHandle) {
    return new AddDestinationFromReceiptVM(getAllContactUseCase, createContactUseCase, createOrEditDestinationUseCase, savedStateHandle);
  }
}
