/*
 * Builds SignDetailViewModel for Dagger from three providers: a keystore helper, a profile-info
 * use case and a certificate-revoke use case. create only stores the providers; each get call asks
 * every provider for a value and hands them through newInstance to the constructor, so every call
 * yields a new view model.
 */
package co.calrato.feature.digitalsignature.signdetail;

import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper;
import co.calrato.domain.digitalsignature.uscase.RevokeCertificateUseCase;
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignDetailViewModel_Factory implements Factory<SignDetailViewModel> {
  /**
   * Providers are kept instead of resolved objects, so the dependencies are fetched only when get
   * runs, not when the factory is created.
   */
  private final Provider<DigitalSignKeystoreHelper> digitalSignKeystoreHelperProvider;

  private final Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider;

  private final Provider<RevokeCertificateUseCase> revokeUseCaseProvider;

  private SignDetailViewModel_Factory(
      Provider<DigitalSignKeystoreHelper> digitalSignKeystoreHelperProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<RevokeCertificateUseCase> revokeUseCaseProvider) {
    this.digitalSignKeystoreHelperProvider = digitalSignKeystoreHelperProvider;
    this.getProfileInfoUseCaseProvider = getProfileInfoUseCaseProvider;
    this.revokeUseCaseProvider = revokeUseCaseProvider;
  }

  @Override
  public SignDetailViewModel get() {
    // Arguments go in constructor order: keystore helper, profile use case, revoke use case;
    // whether each one is new or shared depends on its binding scope.
    return newInstance(digitalSignKeystoreHelperProvider.get(), getProfileInfoUseCaseProvider.get(), revokeUseCaseProvider.get());
  }

  public static SignDetailViewModel_Factory create(
      Provider<DigitalSignKeystoreHelper> digitalSignKeystoreHelperProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<RevokeCertificateUseCase> revokeUseCaseProvider) {
    return new SignDetailViewModel_Factory(digitalSignKeystoreHelperProvider, getProfileInfoUseCaseProvider, revokeUseCaseProvider);
  }

  public static SignDetailViewModel newInstance(DigitalSignKeystoreHelper digitalSignKeystoreHelper,
      GetProfileInfoUseCase getProfileInfoUseCase, RevokeCertificateUseCase revokeUseCase) {
    return new SignDetailViewModel(digitalSignKeystoreHelper, getProfileInfoUseCase, revokeUseCase);
  }
}
