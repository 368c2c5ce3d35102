/*
 * Builds a ContactListViewModel from four use-case providers for the dependency graph. The graph
 * calls create once with the providers and keeps the factory. Each later get reads every provider
 * once and hands the values to newInstance, which calls the view model constructor. newInstance is
 * static, so code that already holds the four use cases can build the view model without a
 * factory.
 */
package co.calrato.feature.contact.contactList;

import co.calrato.domain.contact.uscase.CreateContactUseCase;
import co.calrato.domain.contact.uscase.CreateOrEditDestinationUseCase;
import co.calrato.domain.contact.uscase.DeleteContactUseCase;
import co.calrato.domain.contact.uscase.GetAllContactUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactListViewModel_Factory implements Factory<ContactListViewModel> {
  private final Provider<GetAllContactUseCase> getAllContactUseCaseProvider;

  private final Provider<CreateContactUseCase> createContactUseCaseProvider;

  private final Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

  private final Provider<CreateOrEditDestinationUseCase> createOrEditDestinationUseCaseProvider;

  /**
   * The constructor is private, so instances come only from create. It just stores the providers
   * and resolves none of them, so building the factory builds no use case.
   */
  private ContactListViewModel_Factory(Provider<GetAllContactUseCase> getAllContactUseCaseProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<CreateOrEditDestinationUseCase> createOrEditDestinationUseCaseProvider) {
    this.getAllContactUseCaseProvider = getAllContactUseCaseProvider;
    this.createContactUseCaseProvider = createContactUseCaseProvider;
    this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
    this.createOrEditDestinationUseCaseProvider = createOrEditDestinationUseCaseProvider;
  }

  @Override
  public ContactListViewModel get() {
    // Every call reads all four providers again, so whether two view models share a use case
    // depends on how each provider is bound, not on this factory. Arguments go in constructor
    // order: GetAllContactUseCase, CreateContactUseCase, DeleteContactUseCase,
    // CreateOrEditDestinationUseCase.
    return newInstance(getAllContactUseCaseProvider.get(), createContactUseCaseProvider.get(), deleteContactUseCaseProvider.get(), createOrEditDestinationUseCaseProvider.get());
  }

  public static ContactListViewModel_Factory create(
      Provider<GetAllContactUseCase> getAllContactUseCaseProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<CreateOrEditDestinationUseCase> createOrEditDestinationUseCaseProvider) {
    return new ContactListViewModel_Factory(getAllContactUseCaseProvider, createContactUseCaseProvider, deleteContactUseCaseProvider, createOrEditDestinationUseCaseProvider);
  }

  public static ContactListViewModel newInstance(GetAllContactUseCase getAllContactUseCase,
      CreateContactUseCase createContactUseCase, DeleteContactUseCase deleteContactUseCase,
      CreateOrEditDestinationUseCase createOrEditDestinationUseCase) {
    // A new view model is made on each call, so nothing is cached here.
    return new ContactListViewModel(getAllContactUseCase, createContactUseCase, deleteContactUseCase, createOrEditDestinationUseCase);
  }
}
