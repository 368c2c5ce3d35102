/*
 * Builds PictureEkycViewModel objects for Dagger in two steps. First get() takes a CameraManager
 * from its provider and passes it to the constructor through newInstance(). It then takes a
 * DigitalSignLocalAuthentication and stores it in the new object's localAuthentication field
 * through the members injector.
 */
package co.calrato.feature.digitalsignature.ekyc.pictureEkyc;

import co.calrato.feature.digitalsignature.DigitalSignLocalAuthentication;
import co.calrato.feature.digitalsignature.ekyc.CameraManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PictureEkycViewModel_Factory implements Factory<PictureEkycViewModel> {
  private final Provider<CameraManager> cameraManagerProvider;

  private final Provider<DigitalSignLocalAuthentication> localAuthenticationProvider;

  private PictureEkycViewModel_Factory(Provider<CameraManager> cameraManagerProvider,
      Provider<DigitalSignLocalAuthentication> localAuthenticationProvider) {
    this.cameraManagerProvider = cameraManagerProvider;
    this.localAuthenticationProvider = localAuthenticationProvider;
  }

  @Override
  public PictureEkycViewModel get() {
    // Each get() call asks both providers again, so whether instances are shared depends on how
    // those providers are scoped.
    PictureEkycViewModel instance = newInstance(cameraManagerProvider.get());
    // The field is set only after the constructor returns, so the constructor cannot rely on
    // localAuthentication.
    PictureEkycViewModel_MembersInjector.injectLocalAuthentication(instance, localAuthenticationProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static PictureEkycViewModel_Factory create(Provider<CameraManager> cameraManagerProvider,
      Provider<DigitalSignLocalAuthentication> localAuthenticationProvider) {
    return new PictureEkycViewModel_Factory(cameraManagerProvider, localAuthenticationProvider);
  }

  public static PictureEkycViewModel newInstance(CameraManager cameraManager) {
    return new PictureEkycViewModel(cameraManager);
  }
}
