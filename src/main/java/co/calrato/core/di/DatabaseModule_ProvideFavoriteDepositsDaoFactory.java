/*
 * Exposes DatabaseModule.provideFavoriteDepositsDao as a Dagger factory. create captures the
 * module instance and an AppDatabase provider, and every get call fetches a database and passes it
 * with the module to the static provideFavoriteDepositsDao.
 */
package co.calrato.core.di;

import co.calrato.core.data.AppDatabase;
import co.calrato.core.data.FavoriteDepositsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideFavoriteDepositsDaoFactory implements Factory<FavoriteDepositsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideFavoriteDepositsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoriteDepositsDao get() {
    return provideFavoriteDepositsDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideFavoriteDepositsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideFavoriteDepositsDaoFactory(module, databaseProvider);
  }

  public static FavoriteDepositsDao provideFavoriteDepositsDao(DatabaseModule instance,
      AppDatabase database) {
    // checkNotNullFromProvides throws when the module method returns null, so callers never
    // receive a null FavoriteDepositsDao from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteDepositsDao(database));
  }
}
