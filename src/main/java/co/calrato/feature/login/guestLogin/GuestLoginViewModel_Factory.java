/*
 * Builds a GuestLoginViewModel from an AuthRepository: create stores the repository Provider, and
 * each get() asks it for a repository and hands that to newInstance, which calls the view model's
 * constructor.
 */
package co.calrato.feature.login.guestLogin;

import co.calrato.domain.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GuestLoginViewModel_Factory implements Factory<GuestLoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private GuestLoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GuestLoginViewModel get() {
    // Each call constructs a new view model, and the provider is consulted here rather than in the
    // constructor.
    return newInstance(authRepositoryProvider.get());
  }

  public static GuestLoginViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new GuestLoginViewModel_Factory(authRepositoryProvider);
  }

  public static GuestLoginViewModel newInstance(AuthRepository authRepository) {
    return new GuestLoginViewModel(authRepository);
  }
}
