/*
 * Exposes DatabaseModule.provideContactDao as a Dagger factory. create captures the module
 * instance and an AppDatabase provider, and each get fetches a database and hands it with the
 * module to the static provideContactDao.
 */
package co.calrato.core.di;

import co.calrato.core.data.AppDatabase;
import co.calrato.core.data.ContactDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideContactDaoFactory implements Factory<ContactDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideContactDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContactDao get() {
    return provideContactDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideContactDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideContactDaoFactory(module, databaseProvider);
  }

  public static ContactDao provideContactDao(DatabaseModule instance, AppDatabase database) {
    // checkNotNullFromProvides throws when the module method returns null, so get never yields a
    // null ContactDao.
    return Preconditions.checkNotNullFromProvides(instance.provideContactDao(database));
  }
}
