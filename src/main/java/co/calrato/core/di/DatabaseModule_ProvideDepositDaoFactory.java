/*
 * Exposes DatabaseModule.provideDepositDao as a Dagger factory. create captures the module
 * instance and an AppDatabase provider, and each get fetches a database and passes it with the
 * module to the static provideDepositDao.
 */
package co.calrato.core.di;

import co.calrato.core.data.AppDatabase;
import co.calrato.core.data.DepositDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideDepositDaoFactory implements Factory<DepositDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideDepositDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DepositDao get() {
    return provideDepositDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDepositDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDepositDaoFactory(module, databaseProvider);
  }

  public static DepositDao provideDepositDao(DatabaseModule instance, AppDatabase database) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null DepositDao.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositDao(database));
  }
}
