/*
 * Builds a PictureEkycViewModel in two steps: constructor injection with a CameraManager, then
 * field injection of the DigitalSignLocalAuthentication through the members injector. Both
 * dependencies come from providers passed to create, and each get call pulls values from them
 * again, so whether instances are shared is decided by those providers.
 */
package co.calrato.feature.ekyc2.pictureEkyc;

import co.calrato.feature.digitalsignature.DigitalSignLocalAuthentication;
import co.calrato.feature.ekyc2.CameraManager;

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
    PictureEkycViewModel instance = newInstance(cameraManagerProvider.get());
    // Runs after construction, so localAuthentication is still unset while the
    // PictureEkycViewModel constructor runs and must not be used there.
    PictureEkycViewModel_MembersInjector.injectLocalAuthentication(instance, localAuthenticationProvider.get());
    return instance;
  }

  public static PictureEkycViewModel_Factory create(Provider<CameraManager> cameraManagerProvider,
      Provider<DigitalSignLocalAuthentication> localAuthenticationProvider) {
    return new PictureEkycViewModel_Factory(cameraManagerProvider, localAuthenticationProvider);
  }

  public static PictureEkycViewModel newInstance(CameraManager cameraManager) {
    return new PictureEkycViewModel(cameraManager);
  }
}
