/*
 * Builds ProfileViewModel instances for Dagger by pulling its four dependencies from stored
 * providers and passing them positionally to the view model constructor. The constructor is
 * private, so the static create method is the only way to obtain a factory. newInstance lets
 * callers supply dependencies that are already resolved. Each get call asks every provider afresh
 * and returns a new view model, and this class caches nothing, so any sharing comes from how the
 * providers themselves are scoped.
 */
package co.calrato.feature.profile;

import co.calrato.core.domain.AppPreference;
import co.calrato.domain.profile.usecase.GetChangelogUseCase;
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase;
import co.calrato.domain.profile.usecase.LogoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider;

  private final Provider<GetChangelogUseCase> getChangelogUseCaseProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private ProfileViewModel_Factory(
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<GetChangelogUseCase> getChangelogUseCaseProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getProfileInfoUseCaseProvider = getProfileInfoUseCaseProvider;
    this.getChangelogUseCaseProvider = getChangelogUseCaseProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // All four dependencies are resolved on every call, so a provider that throws fails this view
    // model request rather than the earlier creation of the factory.
    return newInstance(getProfileInfoUseCaseProvider.get(), getChangelogUseCaseProvider.get(), appPreferenceProvider.get(), logoutUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<GetChangelogUseCase> getChangelogUseCaseProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ProfileViewModel_Factory(getProfileInfoUseCaseProvider, getChangelogUseCaseProvider, appPreferenceProvider, logoutUseCaseProvider);
  }

  public static ProfileViewModel newInstance(GetProfileInfoUseCase getProfileInfoUseCase,
      GetChangelogUseCase getChangelogUseCase, AppPreference appPreference,
      LogoutUseCase logoutUseCase) {
    return new ProfileViewModel(getProfileInfoUseCase, getChangelogUseCase, appPreference, logoutUseCase);
  }
}
