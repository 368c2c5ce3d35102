/*
 * Hands Dagger new GetProfileInfoUseCase objects: create keeps the ProfileRepository provider it
 * is given, and get pulls a repository from it and constructs the use case through newInstance.
 */
package co.calrato.domain.profile.usecase;

import co.calrato.domain.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetProfileInfoUseCase_Factory implements Factory<GetProfileInfoUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private GetProfileInfoUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetProfileInfoUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetProfileInfoUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetProfileInfoUseCase_Factory(profileRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the use case directly without
   * going through the provider.
   */
  public static GetProfileInfoUseCase newInstance(ProfileRepository profileRepository) {
    return new GetProfileInfoUseCase(profileRepository);
  }
}
