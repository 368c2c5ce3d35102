/*
 * Builds ChangeUsernameViewModel instances for the Dagger graph. create wraps a ProfileRepository
 * provider, and each get call fetches a repository from it and passes it to newInstance, which
 * calls the constructor directly.
 */
package co.calrato.changeusername;

import co.calrato.domain.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeUsernameViewModel_Factory implements Factory<ChangeUsernameViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private ChangeUsernameViewModel_Factory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ChangeUsernameViewModel get() {
    // Nothing is cached here, so every call constructs a new view model.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ChangeUsernameViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ChangeUsernameViewModel_Factory(profileRepositoryProvider);
  }

  public static ChangeUsernameViewModel newInstance(ProfileRepository profileRepository) {
    return new ChangeUsernameViewModel(profileRepository);
  }
}
