/*
 * Wraps CameraModule.INSTANCE.providePreview as a Dagger factory for Preview. get and the static
 * providePreview both route to the module and check that the result is not null.
 */
package co.calrato.feature.digitalsignature.di;

import androidx.camera.core.Preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvidePreviewFactory implements Factory<Preview> {
  @Override
  public Preview get() {
    return providePreview();
  }

  public static CameraModule_ProvidePreviewFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Preview providePreview() {
    return Preconditions.checkNotNullFromProvides(CameraModule.INSTANCE.providePreview());
  }

  /**
   * The holder class defers building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    static final CameraModule_ProvidePreviewFactory INSTANCE = new CameraModule_ProvidePreviewFactory();
  }
}
