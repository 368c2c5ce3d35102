/*
 * Builds ContactRepositoryImpl for Dagger. create() stores providers for ContactApi and
 * ContactDao, and get() draws one value from each and hands them to newInstance. newInstance calls
 * the constructor directly and can also be used without providers.
 */
package co.calrato.data.contact.repository;

import co.calrato.core.data.ContactDao;
import co.calrato.data.contact.api.ContactApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactRepositoryImpl_Factory implements Factory<ContactRepositoryImpl> {
  private final Provider<ContactApi> contactApiProvider;

  private final Provider<ContactDao> contactDaoProvider;

  private ContactRepositoryImpl_Factory(Provider<ContactApi> contactApiProvider,
      Provider<ContactDao> contactDaoProvider) {
    this.contactApiProvider = contactApiProvider;
    this.contactDaoProvider = contactDaoProvider;
  }

  @Override
  public ContactRepositoryImpl get() {
    // The API provider is asked before the DAO provider, and each call yields a new repository
    // since nothing is kept here.
    return newInstance(contactApiProvider.get(), contactDaoProvider.get());
  }

  public static ContactRepositoryImpl_Factory create(Provider<ContactApi> contactApiProvider,
      Provider<ContactDao> contactDaoProvider) {
    return new ContactRepositoryImpl_Factory(contactApiProvider, contactDaoProvider);
  }

  public static ContactRepositoryImpl newInstance(ContactApi contactApi, ContactDao contactDao) {
    return new ContactRepositoryImpl(contactApi, contactDao);
  }
}
