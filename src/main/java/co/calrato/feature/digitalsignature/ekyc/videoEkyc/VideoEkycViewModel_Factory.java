/*
 * Builds VideoEkycViewModel objects for Dagger by taking a CameraManager and an ExoPlayer from
 * their providers and passing both to the constructor. Unlike the picture factory, it does no
 * field injection afterwards. The newInstance() method lets callers build the view model from
 * objects they already have.
 */
package co.calrato.feature.digitalsignature.ekyc.videoEkyc;

import androidx.media3.exoplayer.ExoPlayer;

import co.calrato.feature.digitalsignature.ekyc.CameraManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoEkycViewModel_Factory implements Factory<VideoEkycViewModel> {
  private final Provider<CameraManager> cameraManagerProvider;

  private final Provider<ExoPlayer> exoPlayerProvider;

  private VideoEkycViewModel_Factory(Provider<CameraManager> cameraManagerProvider,
      Provider<ExoPlayer> exoPlayerProvider) {
    this.cameraManagerProvider = cameraManagerProvider;
    this.exoPlayerProvider = exoPlayerProvider;
  }

  @Override
  public VideoEkycViewModel get() {
    // Arguments are fetched in constructor order on every call, camera manager first, so a
    // provider that throws stops construction.
    return newInstance(cameraManagerProvider.get(), exoPlayerProvider.get());
  }

  public static VideoEkycViewModel_Factory create(Provider<CameraManager> cameraManagerProvider,
      Provider<ExoPlayer> exoPlayerProvider) {
    return new VideoEkycViewModel_Factory(cameraManagerProvider, exoPlayerProvider);
  }

  public static VideoEkycViewModel newInstance(CameraManager cameraManager,
      ExoPlayer exoPlayer) {
    return new VideoEkycViewModel(cameraManager, exoPlayer);
  }
}
