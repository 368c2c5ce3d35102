/*
 * Builds a SplashScreenViewModel for Dagger by asking the held provider for a GetAppInfoUseCase
 * and passing it to the view model's constructor, so each get() call yields a new view model.
 */
package co.calrato.hamrah.plus.splash;

import co.calrato.domain.profile.usecase.GetAppInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider;

  private SplashScreenViewModel_Factory(Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider) {
    this.getAppInfoUseCaseProvider = getAppInfoUseCaseProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    return newInstance(getAppInfoUseCaseProvider.get());
  }

  /**
   * The constructor is private, so factory instances come only from this method.
   */
  public static SplashScreenViewModel_Factory create(
      Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider) {
    return new SplashScreenViewModel_Factory(getAppInfoUseCaseProvider);
  }

  public static SplashScreenViewModel newInstance(GetAppInfoUseCase getAppInfoUseCase) {
    return new SplashScreenViewModel(getAppInfoUseCase);
  }
}
