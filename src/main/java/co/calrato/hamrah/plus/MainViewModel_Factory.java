/*
 * Builds MainViewModel instances for Dagger from an AppPreference provider. get resolves the
 * provider on each call and passes the result to newInstance, which calls the constructor
 * directly.
 */
package co.calrato.hamrah.plus;

import co.calrato.core.domain.AppPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AppPreference> appPreferenceProvider;

  private MainViewModel_Factory(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(appPreferenceProvider.get());
  }

  public static MainViewModel_Factory create(Provider<AppPreference> appPreferenceProvider) {
    return new MainViewModel_Factory(appPreferenceProvider);
  }

  /**
   * Lets callers that already hold an AppPreference build the view model without the provider.
   */
  public static MainViewModel newInstance(AppPreference appPreference) {
    return new MainViewModel(appPreference);
  }
}
