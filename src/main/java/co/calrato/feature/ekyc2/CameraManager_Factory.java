/*
 * Builds CameraManager objects for Dagger by combining constructor injection and field injection.
 * The five providers are stored when the factory is created. get() passes the context to the
 * constructor, then pulls the camera selector, video capture, image capture and preview from their
 * providers. It assigns those four through CameraManager_MembersInjector's static setters before
 * returning the instance. Each get() call asks every provider again, so whether these parts are
 * shared depends on how those providers are scoped.
 */
package co.calrato.feature.ekyc2;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CameraManager_Factory implements Factory<CameraManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CameraSelector> cameraSelectorProvider;

  private final Provider<VideoCapture<Recorder>> videoCaptureUseCaseProvider;

  private final Provider<ImageCapture> imageCaptureProvider;

  private final Provider<Preview> previewProvider;

  private CameraManager_Factory(Provider<Context> contextProvider,
      Provider<CameraSelector> cameraSelectorProvider,
      Provider<VideoCapture<Recorder>> videoCaptureUseCaseProvider,
      Provider<ImageCapture> imageCaptureProvider, Provider<Preview> previewProvider) {
    this.contextProvider = contextProvider;
    this.cameraSelectorProvider = cameraSelectorProvider;
    this.videoCaptureUseCaseProvider = videoCaptureUseCaseProvider;
    this.imageCaptureProvider = imageCaptureProvider;
    this.previewProvider = previewProvider;
  }

  @Override
  public CameraManager get() {
    // The context is the only constructor argument. The other four dependencies arrive as fields,
    // so they stay unset on the new object until the injector calls below run.
    CameraManager instance = newInstance(contextProvider.get());
    CameraManager_MembersInjector.injectCameraSelector(instance, cameraSelectorProvider.get());
    CameraManager_MembersInjector.injectVideoCaptureUseCase(instance, videoCaptureUseCaseProvider.get());
    CameraManager_MembersInjector.injectImageCapture(instance, imageCaptureProvider.get());
    CameraManager_MembersInjector.injectPreview(instance, previewProvider.get());
    return instance;
  }

  public static CameraManager_Factory create(Provider<Context> contextProvider,
      Provider<CameraSelector> cameraSelectorProvider,
      Provider<VideoCapture<Recorder>> videoCaptureUseCaseProvider,
      Provider<ImageCapture> imageCaptureProvider, Provider<Preview> previewProvider) {
    return new CameraManager_Factory(contextProvider, cameraSelectorProvider, videoCaptureUseCaseProvider, imageCaptureProvider, previewProvider);
  }

  /**
   * Constructs with the context only and does no field injection. Callers of this method must set
   * the four fields themselves.
   */
  public static CameraManager newInstance(Context context) {
    return new CameraManager(context);
  }
}
