/*
 * Supplies GetAppInfoUseCase instances to Dagger: create wraps a ProfileRepository provider, and
 * each get call resolves that provider and passes the repository to newInstance.
 */
package co.calrato.domain.profile.usecase;

import co.calrato.domain.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAppInfoUseCase_Factory implements Factory<GetAppInfoUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private GetAppInfoUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetAppInfoUseCase get() {
    // The repository is fetched on every call, so whether use cases share one repository depends
    // on what the provider returns.
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetAppInfoUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetAppInfoUseCase_Factory(profileRepositoryProvider);
  }

  public static GetAppInfoUseCase newInstance(ProfileRepository profileRepository) {
    return new GetAppInfoUseCase(profileRepository);
  }
}
