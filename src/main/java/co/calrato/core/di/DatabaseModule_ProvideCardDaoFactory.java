/*
 * Exposes DatabaseModule.provideCardDao as a Dagger factory. create captures the module instance
 * and an AppDatabase provider, and each get fetches a database and passes it with the module to
 * the static provideCardDao.
 */
package co.calrato.core.di;

import co.calrato.core.data.AppDatabase;
import co.calrato.core.data.CardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideCardDaoFactory implements Factory<CardDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideCardDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CardDao get() {
    return provideCardDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCardDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCardDaoFactory(module, databaseProvider);
  }

  public static CardDao provideCardDao(DatabaseModule instance, AppDatabase database) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null CardDao.
    return Preconditions.checkNotNullFromProvides(instance.provideCardDao(database));
  }
}
