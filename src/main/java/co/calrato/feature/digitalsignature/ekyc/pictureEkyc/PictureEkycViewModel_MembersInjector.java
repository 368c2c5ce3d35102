/*
 * Fills the localAuthentication field of an already built PictureEkycViewModel. injectMembers()
 * takes a DigitalSignLocalAuthentication from the stored provider and passes it to the static
 * injectLocalAuthentication(). The view-model factory also calls that static method directly,
 * without creating an injector.
 */
package co.calrato.feature.digitalsignature.ekyc.pictureEkyc;

import co.calrato.feature.digitalsignature.DigitalSignLocalAuthentication;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class PictureEkycViewModel_MembersInjector implements MembersInjector<PictureEkycViewModel> {
  private final Provider<DigitalSignLocalAuthentication> localAuthenticationProvider;

  private PictureEkycViewModel_MembersInjector(
      Provider<DigitalSignLocalAuthentication> localAuthenticationProvider) {
    this.localAuthenticationProvider = localAuthenticationProvider;
  }

  public static MembersInjector<PictureEkycViewModel> create(
      Provider<DigitalSignLocalAuthentication> localAuthenticationProvider) {
    return new PictureEkycViewModel_MembersInjector(localAuthenticationProvider);
  }

  @Override
  public void injectMembers(PictureEkycViewModel instance) {
    // A new value is fetched from the provider on every call, so injecting twice may replace the
    // earlier object.
    injectLocalAuthentication(instance, localAuthenticationProvider.get());
  }

  /**
   * The field is assigned directly, so it must stay visible within this package and keep the name
   * recorded in this annotation.
   */
  @InjectedFieldSignature("co.calrato.feature.digitalsignature.ekyc.pictureEkyc.PictureEkycViewModel.localAuthentication")
  public static void injectLocalAuthentication(PictureEkycViewModel instance,
      DigitalSignLocalAuthentication localAuthentication) {
    instance.localAuthentication = localAuthentication;
  }
}
