/*
 * Exposes DatabaseModule.provideServicesDao as a Dagger factory. create captures the module
 * instance and an AppDatabase provider, and each get fetches a database and passes it with the
 * module to the static provideServicesDao.
 */
package co.calrato.core.di;

import co.calrato.core.data.AppDatabase;
import co.calrato.core.data.ServiceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideServicesDaoFactory implements Factory<ServiceDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideServicesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ServiceDao get() {
    return provideServicesDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideServicesDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideServicesDaoFactory(module, dbProvider);
  }

  public static ServiceDao provideServicesDao(DatabaseModule instance, AppDatabase db) {
    // checkNotNullFromProvides throws if the module method returns null, so a ServiceDao result is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesDao(db));
  }
}
