/*
 * Supplies a CameraX Preview use case from the Ekyc2CameraModule singleton, failing with an
 * exception if the module returns null.
 */
package co.calrato.feature.ekyc2.di;

import androidx.camera.core.Preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Ekyc2CameraModule_ProvidePreviewFactory implements Factory<Preview> {
  @Override
  public Preview get() {
    return providePreview();
  }

  public static Ekyc2CameraModule_ProvidePreviewFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Preview providePreview() {
    return Preconditions.checkNotNullFromProvides(Ekyc2CameraModule.INSTANCE.providePreview());
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: the shared factory is built only when create first touches
     * InstanceHolder, and every later call returns that same object.
     */
    static final Ekyc2CameraModule_ProvidePreviewFactory INSTANCE = new Ekyc2CameraModule_ProvidePreviewFactory();
  }
}
