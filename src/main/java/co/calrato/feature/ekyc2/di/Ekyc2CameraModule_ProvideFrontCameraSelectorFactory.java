/*
 * Hands the dependency graph a CameraSelector by asking the Ekyc2CameraModule singleton for its
 * front-camera selector; get and the static provide method share one call path, and the factory
 * itself holds no value.
 */
package co.calrato.feature.ekyc2.di;

import androidx.camera.core.CameraSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Ekyc2CameraModule_ProvideFrontCameraSelectorFactory implements Factory<CameraSelector> {
  @Override
  public CameraSelector get() {
    return provideFrontCameraSelector();
  }

  public static Ekyc2CameraModule_ProvideFrontCameraSelectorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraSelector provideFrontCameraSelector() {
    // Throws if the module method returns null, so every consumer of this binding receives a
    // non-null selector.
    return Preconditions.checkNotNullFromProvides(Ekyc2CameraModule.INSTANCE.provideFrontCameraSelector());
  }

  private static final class InstanceHolder {
    static final Ekyc2CameraModule_ProvideFrontCameraSelectorFactory INSTANCE = new Ekyc2CameraModule_ProvideFrontCameraSelectorFactory();
  }
}
