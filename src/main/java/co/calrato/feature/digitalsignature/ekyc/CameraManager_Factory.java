/*
 * Builds CameraManager objects for Dagger: get() constructs one from a Context, then sets four
 * camera fields through CameraManager_MembersInjector. The instance comes from newInstance, which
 * takes only the context. The selector, video capture, image capture and preview fields therefore
 * stay unset while the CameraManager constructor runs and are filled in afterwards. The private
 * constructor makes create() the only way to obtain the factory, and every get() call asks each
 * provider again.
 */
package co.calrato.feature.digitalsignature.ekyc;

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
    // Construction has to come first because the injector methods write into an object that
    // already exists. Code in the CameraManager constructor therefore cannot rely on the four
    // injected fields.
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
   * Takes only the context. A caller who uses it directly must assign the four camera fields
   * before use, either itself or through the injector's static methods.
   */
  public static CameraManager newInstance(Context context) {
    return new CameraManager(context);
  }
}
