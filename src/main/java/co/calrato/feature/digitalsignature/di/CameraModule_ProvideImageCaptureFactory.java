/*
 * Wraps CameraModule.INSTANCE.provideImageCapture as a Dagger factory for ImageCapture. create
 * returns the single shared factory from InstanceHolder, and each get calls the module's method
 * again.
 */
package co.calrato.feature.digitalsignature.di;

import androidx.camera.core.ImageCapture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvideImageCaptureFactory implements Factory<ImageCapture> {
  @Override
  public ImageCapture get() {
    return provideImageCapture();
  }

  public static CameraModule_ProvideImageCaptureFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageCapture provideImageCapture() {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(CameraModule.INSTANCE.provideImageCapture());
  }

  private static final class InstanceHolder {
    static final CameraModule_ProvideImageCaptureFactory INSTANCE = new CameraModule_ProvideImageCaptureFactory();
  }
}
