/*
 * Exposes DatabaseModule.provideFavoriteCardDao as a Dagger factory. create captures the module
 * instance and an AppDatabase provider, and each get fetches a database and passes it with the
 * module to the static provideFavoriteCardDao.
 */
package co.calrato.core.di;

import co.calrato.core.data.AppDatabase;
import co.calrato.core.data.FavoriteCardsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideFavoriteCardDaoFactory implements Factory<FavoriteCardsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideFavoriteCardDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FavoriteCardsDao get() {
    return provideFavoriteCardDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideFavoriteCardDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideFavoriteCardDaoFactory(module, dbProvider);
  }

  public static FavoriteCardsDao provideFavoriteCardDao(DatabaseModule instance, AppDatabase db) {
    // checkNotNullFromProvides throws if the module method returns null, so a FavoriteCardsDao
    // result is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteCardDao(db));
  }
}
