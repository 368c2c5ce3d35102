/*
 * Wraps CameraModule.INSTANCE.provideCameraSelector as a Dagger factory for CameraSelector. create
 * hands out the one shared factory held in InstanceHolder, and every get calls the module again.
 */
package co.calrato.feature.digitalsignature.di;

import androidx.camera.core.CameraSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvideCameraSelectorFactory implements Factory<CameraSelector> {
  @Override
  public CameraSelector get() {
    return provideCameraSelector();
  }

  public static CameraModule_ProvideCameraSelectorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraSelector provideCameraSelector() {
    // A null from the module is rejected here with an exception instead of reaching injected code.
    return Preconditions.checkNotNullFromProvides(CameraModule.INSTANCE.provideCameraSelector());
  }

  private static final class InstanceHolder {
    static final CameraModule_ProvideCameraSelectorFactory INSTANCE = new CameraModule_ProvideCameraSelectorFactory();
  }
}
