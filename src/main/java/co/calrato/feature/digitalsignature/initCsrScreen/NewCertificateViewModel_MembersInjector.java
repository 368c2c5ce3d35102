/*
 * Fills the localAuthentication field of an already built NewCertificateViewModel. injectMembers()
 * takes a DigitalSignLocalAuthentication from the stored provider and passes it to the static
 * injectLocalAuthentication(). NewCertificateViewModel_Factory also calls that static method
 * directly after construction, without creating an injector.
 */
package co.calrato.feature.digitalsignature.initCsrScreen;

import co.calrato.feature.digitalsignature.DigitalSignLocalAuthentication;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class NewCertificateViewModel_MembersInjector implements MembersInjector<NewCertificateViewModel> {
  private final Provider<DigitalSignLocalAuthentication> localAuthenticationProvider;

  private NewCertificateViewModel_MembersInjector(
      Provider<DigitalSignLocalAuthentication> localAuthenticationProvider) {
    this.localAuthenticationProvider = localAuthenticationProvider;
  }

  public static MembersInjector<NewCertificateViewModel> create(
      Provider<DigitalSignLocalAuthentication> localAuthenticationProvider) {
    return new NewCertificateViewModel_MembersInjector(localAuthenticationProvider);
  }

  @Override
  public void injectMembers(NewCertificateViewModel instance) {
    // A new value is fetched from the provider on every call, so injecting twice may replace the
    // earlier object.
    injectLocalAuthentication(instance, localAuthenticationProvider.get());
  }

  /**
   * The field is assigned directly, so it must stay visible within this package and keep the name
   * recorded in this annotation.
   */
  @InjectedFieldSignature("co.calrato.feature.digitalsignature.initCsrScreen.NewCertificateViewModel.localAuthentication")
  public static void injectLocalAuthentication(NewCertificateViewModel instance,
      DigitalSignLocalAuthentication localAuthentication) {
    instance.localAuthentication = localAuthentication;
  }
}
