/*
 * Builds NewCertificateViewModel objects for Dagger. get() fetches seven dependencies:
 * GetGEOListUseCase, GetCityListUseCase, the certificate repository, three validators and a
 * ResourceProvider. It passes them to the constructor through newInstance(), then stores the
 * eighth, DigitalSignLocalAuthentication, in the localAuthentication field through the members
 * injector. create() captures all eight providers once, and every get() asks them again.
 */
package co.calrato.feature.digitalsignature.initCsrScreen;

import co.calrato.data.validators.DetailValidator;
import co.calrato.data.validators.EmailValidator;
import co.calrato.data.validators.EnglishNameValidator;
import co.calrato.domain.digitalsignature.repository.CertificateRepository;
import co.calrato.domain.digitalsignature.uscase.GetCityListUseCase;
import co.calrato.domain.digitalsignature.uscase.GetGEOListUseCase;
import co.calrato.feature.digitalsignature.DigitalSignLocalAuthentication;
import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewCertificateViewModel_Factory implements Factory<NewCertificateViewModel> {
  private final Provider<GetGEOListUseCase> getGEOListUseCaseProvider;

  private final Provider<GetCityListUseCase> getCityListUseCaseProvider;

  private final Provider<CertificateRepository> certificateRepositoryProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<EnglishNameValidator> englishNameValidatorProvider;

  private final Provider<DetailValidator> detailValidatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Unlike the other seven providers, this one is never passed to the constructor; get() uses it
   * only for field injection after construction.
   */
  private final Provider<DigitalSignLocalAuthentication> localAuthenticationProvider;

  /**
   * All eight parameter types are distinct, so passing providers in the wrong order fails to
   * compile rather than mixing up dependencies.
   */
  private NewCertificateViewModel_Factory(Provider<GetGEOListUseCase> getGEOListUseCaseProvider,
      Provider<GetCityListUseCase> getCityListUseCaseProvider,
      Provider<CertificateRepository> certificateRepositoryProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<EnglishNameValidator> englishNameValidatorProvider,
      Provider<DetailValidator> detailValidatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DigitalSignLocalAuthentication> localAuthenticationProvider) {
    this.getGEOListUseCaseProvider = getGEOListUseCaseProvider;
    this.getCityListUseCaseProvider = getCityListUseCaseProvider;
    this.certificateRepositoryProvider = certificateRepositoryProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.englishNameValidatorProvider = englishNameValidatorProvider;
    this.detailValidatorProvider = detailValidatorProvider;
    this.resourceProvider = resourceProvider;
    this.localAuthenticationProvider = localAuthenticationProvider;
  }

  @Override
  public NewCertificateViewModel get() {
    // Providers are read in constructor parameter order. If any of them throws, construction stops
    // before the field injection below runs.
    NewCertificateViewModel instance = newInstance(getGEOListUseCaseProvider.get(), getCityListUseCaseProvider.get(), certificateRepositoryProvider.get(), emailValidatorProvider.get(), englishNameValidatorProvider.get(), detailValidatorProvider.get(), resourceProvider.get());
    // The field is set only after the constructor returns, so the constructor and anything it
    // starts cannot rely on localAuthentication.
    NewCertificateViewModel_MembersInjector.injectLocalAuthentication(instance, localAuthenticationProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static NewCertificateViewModel_Factory create(
      Provider<GetGEOListUseCase> getGEOListUseCaseProvider,
      Provider<GetCityListUseCase> getCityListUseCaseProvider,
      Provider<CertificateRepository> certificateRepositoryProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<EnglishNameValidator> englishNameValidatorProvider,
      Provider<DetailValidator> detailValidatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DigitalSignLocalAuthentication> localAuthenticationProvider) {
    return new NewCertificateViewModel_Factory(getGEOListUseCaseProvider, getCityListUseCaseProvider, certificateRepositoryProvider, emailValidatorProvider, englishNameValidatorProvider, detailValidatorProvider, resourceProvider, localAuthenticationProvider);
  }

  /**
   * Builds from ready objects, without providers and without setting localAuthentication. A caller
   * that uses only this method must set that field itself, for example with
   * NewCertificateViewModel_MembersInjector.injectLocalAuthentication().
   */
  public static NewCertificateViewModel newInstance(GetGEOListUseCase getGEOListUseCase,
      GetCityListUseCase getCityListUseCase, CertificateRepository certificateRepository,
      EmailValidator emailValidator, EnglishNameValidator englishNameValidator,
      DetailValidator detailValidator, ResourceProvider resourceProvider) {
    return new NewCertificateViewModel(getGEOListUseCase, getCityListUseCase, certificateRepository, emailValidator, englishNameValidator, detailValidator, resourceProvider);
  }
}
