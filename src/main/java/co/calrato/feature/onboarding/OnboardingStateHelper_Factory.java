/*
 * Builds an OnboardingStateHelper from a Context Provider: create stores the provider, and each
 * get() fetches a Context and passes it to newInstance, which calls the helper's constructor, so
 * every get() yields a new helper.
 */
package co.calrato.feature.onboarding;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingStateHelper_Factory implements Factory<OnboardingStateHelper> {
  private final Provider<Context> appContextProvider;

  private OnboardingStateHelper_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OnboardingStateHelper get() {
    return newInstance(appContextProvider.get());
  }

  public static OnboardingStateHelper_Factory create(Provider<Context> appContextProvider) {
    return new OnboardingStateHelper_Factory(appContextProvider);
  }

  public static OnboardingStateHelper newInstance(Context appContext) {
    return new OnboardingStateHelper(appContext);
  }
}
