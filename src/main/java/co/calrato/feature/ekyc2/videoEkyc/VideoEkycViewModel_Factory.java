/*
 * Builds a VideoEkycViewModel purely through its constructor, passing a CameraManager and an
 * ExoPlayer taken from the providers given to create. Unlike the picture view model, nothing is
 * injected afterwards; each get call asks both providers again, so whether the player is shared
 * depends on the provider's scope.
 */
package co.calrato.feature.ekyc2.videoEkyc;

import androidx.media3.exoplayer.ExoPlayer;

import co.calrato.feature.ekyc2.CameraManager;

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
    return newInstance(cameraManagerProvider.get(), exoPlayerProvider.get());
  }

  public static VideoEkycViewModel_Factory create(Provider<CameraManager> cameraManagerProvider,
      Provider<ExoPlayer> exoPlayerProvider) {
    return new VideoEkycViewModel_Factory(cameraManagerProvider, exoPlayerProvider);
  }

  public static VideoEkycViewModel newInstance(CameraManager cameraManager, ExoPlayer exoPlayer) {
    return new VideoEkycViewModel(cameraManager, exoPlayer);
  }
}
