/*
 * Builds GetChangelogUseCase objects for Dagger; the static create method stores a
 * ProfileRepository provider, and get resolves it before handing the repository to newInstance.
 */
package co.calrato.domain.profile.usecase;

import co.calrato.domain.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetChangelogUseCase_Factory implements Factory<GetChangelogUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private GetChangelogUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetChangelogUseCase get() {
    // No use case is cached here: each get call yields a new GetChangelogUseCase built around
    // whatever the provider returns at that moment.
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetChangelogUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetChangelogUseCase_Factory(profileRepositoryProvider);
  }

  public static GetChangelogUseCase newInstance(ProfileRepository profileRepository) {
    return new GetChangelogUseCase(profileRepository);
  }
}
