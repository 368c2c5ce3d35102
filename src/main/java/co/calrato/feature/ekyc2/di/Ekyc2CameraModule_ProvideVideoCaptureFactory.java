/*
 * Supplies a VideoCapture bound to a Recorder from the Ekyc2CameraModule singleton; get delegates
 * to the static provideVideoCapture, so callers with or without a factory object reach the same
 * module method.
 */
package co.calrato.feature.ekyc2.di;

import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Ekyc2CameraModule_ProvideVideoCaptureFactory implements Factory<VideoCapture<Recorder>> {
  @Override
  public VideoCapture<Recorder> get() {
    return provideVideoCapture();
  }

  public static Ekyc2CameraModule_ProvideVideoCaptureFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoCapture<Recorder> provideVideoCapture() {
    // A null from the module throws here, so every consumer can rely on a non-null VideoCapture.
    return Preconditions.checkNotNullFromProvides(Ekyc2CameraModule.INSTANCE.provideVideoCapture());
  }

  private static final class InstanceHolder {
    static final Ekyc2CameraModule_ProvideVideoCaptureFactory INSTANCE = new Ekyc2CameraModule_ProvideVideoCaptureFactory();
  }
}
