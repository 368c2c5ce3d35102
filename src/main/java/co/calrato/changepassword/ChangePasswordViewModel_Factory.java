/*
 * Builds ChangePasswordViewModel instances for the Dagger graph. create wraps a ProfileRepository
 * provider, and each get call asks that provider for a repository and passes it to newInstance,
 * which calls the constructor directly.
 */
package co.calrato.changepassword;

import co.calrato.domain.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private ChangePasswordViewModel_Factory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Nothing is cached here, so every call constructs a new view model.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ChangePasswordViewModel_Factory(profileRepositoryProvider);
  }

  public static ChangePasswordViewModel newInstance(ProfileRepository profileRepository) {
    return new ChangePasswordViewModel(profileRepository);
  }
}
