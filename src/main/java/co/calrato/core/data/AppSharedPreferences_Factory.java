/*
 * Builds AppSharedPreferences for Dagger. create stores a Context provider, and each get fetches a
 * Context from it and hands it to newInstance, which calls the constructor.
 */
package co.calrato.core.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppSharedPreferences_Factory implements Factory<AppSharedPreferences> {
  private final Provider<Context> appContextProvider;

  private AppSharedPreferences_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppSharedPreferences get() {
    // This factory keeps no instance, so each call builds a new one.
    return newInstance(appContextProvider.get());
  }

  public static AppSharedPreferences_Factory create(Provider<Context> appContextProvider) {
    return new AppSharedPreferences_Factory(appContextProvider);
  }

  public static AppSharedPreferences newInstance(Context appContext) {
    return new AppSharedPreferences(appContext);
  }
}
