/*
 * Builds BiometricLoginHelper objects from an application Context and an AppPreference. create
 * keeps the two providers. Each get reads one value from each provider and hands them to
 * newInstance, which runs the constructor. newInstance can also be called directly when both
 * objects are already available.
 */
package co.calrato.feature.login;

import android.content.Context;

import co.calrato.core.domain.AppPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BiometricLoginHelper_Factory implements Factory<BiometricLoginHelper> {
  private final Provider<Context> appContextProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private BiometricLoginHelper_Factory(Provider<Context> appContextProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.appContextProvider = appContextProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public BiometricLoginHelper get() {
    // Context is requested before AppPreference, matching the order of the constructor's
    // parameters.
    return newInstance(appContextProvider.get(), appPreferenceProvider.get());
  }

  public static BiometricLoginHelper_Factory create(Provider<Context> appContextProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new BiometricLoginHelper_Factory(appContextProvider, appPreferenceProvider);
  }

  public static BiometricLoginHelper newInstance(Context appContext,
      AppPreference appPreference) {
    return new BiometricLoginHelper(appContext, appPreference);
  }
}
