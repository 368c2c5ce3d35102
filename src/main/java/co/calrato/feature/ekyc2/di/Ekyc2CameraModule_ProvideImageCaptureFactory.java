/*
 * Supplies an ImageCapture use case from the Ekyc2CameraModule singleton; get and the static
 * provide method share one path, and the factory keeps no value of its own, so any reuse of the
 * ImageCapture depends on the module's method.
 */
package co.calrato.feature.ekyc2.di;

import androidx.camera.core.ImageCapture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Ekyc2CameraModule_ProvideImageCaptureFactory implements Factory<ImageCapture> {
  @Override
  public ImageCapture get() {
    return provideImageCapture();
  }

  public static Ekyc2CameraModule_ProvideImageCaptureFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageCapture provideImageCapture() {
    return Preconditions.checkNotNullFromProvides(Ekyc2CameraModule.INSTANCE.provideImageCapture());
  }

  private static final class InstanceHolder {
    static final Ekyc2CameraModule_ProvideImageCaptureFactory INSTANCE = new Ekyc2CameraModule_ProvideImageCaptureFactory();
  }
}
