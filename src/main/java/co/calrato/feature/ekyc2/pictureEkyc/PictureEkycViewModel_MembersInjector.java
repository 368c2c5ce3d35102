/*
 * Sets the localAuthentication field of an already built PictureEkycViewModel. The instance method
 * pulls a value from the provider given to create and forwards it to the static
 * injectLocalAuthentication, which the view model factory also calls directly after construction.
 */
package co.calrato.feature.ekyc2.pictureEkyc;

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

  @Override
  public void injectMembers(PictureEkycViewModel instance) {
    injectLocalAuthentication(instance, localAuthenticationProvider.get());
  }

  public static MembersInjector<PictureEkycViewModel> create(
      Provider<DigitalSignLocalAuthentication> localAuthenticationProvider) {
    return new PictureEkycViewModel_MembersInjector(localAuthenticationProvider);
  }

  /**
   * Writes the field directly, so the field must stay non-private and keep this name; the
   * annotation records the exact field this method fills.
   */
  @InjectedFieldSignature("co.calrato.feature.ekyc2.pictureEkyc.PictureEkycViewModel.localAuthentication")
  public static void injectLocalAuthentication(PictureEkycViewModel instance,
      DigitalSignLocalAuthentication localAuthentication) {
    instance.localAuthentication = localAuthentication;
  }
}
