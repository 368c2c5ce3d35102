/*
 * Supplies DigitalSignatureViewModel instances for Dagger from three providers: a
 * DigitalSignKeystoreHelper, a GetOptStatusUseCase and a GetCertificateHistoryUseCase. create only
 * stores the providers, so nothing is resolved until get runs. get then resolves all three and
 * passes them to newInstance, which invokes the constructor. The @Binds entry in
 * DigitalSignatureViewModel_HiltModules takes a DigitalSignatureViewModel, which this factory can
 * supply.
 */
package co.calrato.feature.digitalsignature;

import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper;
import co.calrato.domain.digitalsignature.uscase.GetCertificateHistoryUseCase;
import co.calrato.domain.digitalsignature.uscase.GetOptStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DigitalSignatureViewModel_Factory implements Factory<DigitalSignatureViewModel> {
  private final Provider<DigitalSignKeystoreHelper> digitalSignKeystoreHelperProvider;

  private final Provider<GetOptStatusUseCase> getOptStatusUseCaseProvider;

  private final Provider<GetCertificateHistoryUseCase> getCertificateHistoryUseCaseProvider;

  /**
   * Private constructor, so callers go through create, which takes the providers in the same order
   * as the constructor's arguments.
   */
  private DigitalSignatureViewModel_Factory(
      Provider<DigitalSignKeystoreHelper> digitalSignKeystoreHelperProvider,
      Provider<GetOptStatusUseCase> getOptStatusUseCaseProvider,
      Provider<GetCertificateHistoryUseCase> getCertificateHistoryUseCaseProvider) {
    this.digitalSignKeystoreHelperProvider = digitalSignKeystoreHelperProvider;
    this.getOptStatusUseCaseProvider = getOptStatusUseCaseProvider;
    this.getCertificateHistoryUseCaseProvider = getCertificateHistoryUseCaseProvider;
  }

  @Override
  public DigitalSignatureViewModel get() {
    // Each call resolves all three providers again and constructs a new view model, so any caching
    // lies with the providers.
    return newInstance(digitalSignKeystoreHelperProvider.get(), getOptStatusUseCaseProvider.get(), getCertificateHistoryUseCaseProvider.get());
  }

  public static DigitalSignatureViewModel_Factory create(
      Provider<DigitalSignKeystoreHelper> digitalSignKeystoreHelperProvider,
      Provider<GetOptStatusUseCase> getOptStatusUseCaseProvider,
      Provider<GetCertificateHistoryUseCase> getCertificateHistoryUseCaseProvider) {
    return new DigitalSignatureViewModel_Factory(digitalSignKeystoreHelperProvider, getOptStatusUseCaseProvider, getCertificateHistoryUseCaseProvider);
  }

  public static DigitalSignatureViewModel newInstance(
      DigitalSignKeystoreHelper digitalSignKeystoreHelper, GetOptStatusUseCase getOptStatusUseCase,
      GetCertificateHistoryUseCase getCertificateHistoryUseCase) {
    return new DigitalSignatureViewModel(digitalSignKeystoreHelper, getOptStatusUseCase, getCertificateHistoryUseCase);
  }
}
