/*
 * Exposes DatabaseModule.provideDatabase as a Dagger factory. create captures the module and a
 * Context provider, and each get fetches the application Context and passes it to the static
 * provideDatabase.
 */
package co.calrato.core.di;

import android.content.Context;

import co.calrato.core.data.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  /**
   * This is the module instance whose provideDatabase method does the actual construction.
   */
  private final DatabaseModule module;

  private final Provider<Context> applicationContextProvider;

  private DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(module, applicationContextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<Context> applicationContextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, applicationContextProvider);
  }

  public static AppDatabase provideDatabase(DatabaseModule instance, Context applicationContext) {
    // checkNotNullFromProvides throws when the module method returns null, so get either returns
    // an AppDatabase or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(applicationContext));
  }
}
