/*
 * Wraps CameraModule.INSTANCE.provideVideoCapture as a Dagger factory for a Recorder-backed
 * VideoCapture. create returns the one factory held in InstanceHolder, and get delegates to the
 * static provideVideoCapture.
 */
package co.calrato.feature.digitalsignature.di;

import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvideVideoCaptureFactory implements Factory<VideoCapture<Recorder>> {
  @Override
  public VideoCapture<Recorder> get() {
    return provideVideoCapture();
  }

  public static CameraModule_ProvideVideoCaptureFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoCapture<Recorder> provideVideoCapture() {
    // Returns whatever the module builds, but throws if it is null, so injected VideoCapture
    // values are never null.
    return Preconditions.checkNotNullFromProvides(CameraModule.INSTANCE.provideVideoCapture());
  }

  private static final class InstanceHolder {
    static final CameraModule_ProvideVideoCaptureFactory INSTANCE = new CameraModule_ProvideVideoCaptureFactory();
  }
}
