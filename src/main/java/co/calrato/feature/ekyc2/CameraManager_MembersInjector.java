/*
 * Field-injects a CameraManager with its camera selector, video capture use case, image capture
 * and preview. The static inject methods write straight to the object's fields.
 * CameraManager_Factory shares them and calls them right after construction. injectMembers does
 * the same for an already built object, fetching each value from its stored provider. The
 * qualifier annotation on each setter selects which binding of that type is used. The signature
 * string names the field it fills.
 */
package co.calrato.feature.ekyc2;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;

import co.calrato.feature.ekyc2.di.Ekyc2CameraSelector;
import co.calrato.feature.ekyc2.di.Ekyc2ImageCapture;
import co.calrato.feature.ekyc2.di.Ekyc2Preview;
import co.calrato.feature.ekyc2.di.Ekyc2VideoCapture;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class CameraManager_MembersInjector implements MembersInjector<CameraManager> {
  private final Provider<CameraSelector> cameraSelectorProvider;

  private final Provider<VideoCapture<Recorder>> videoCaptureUseCaseProvider;

  private final Provider<ImageCapture> imageCaptureProvider;

  private final Provider<Preview> previewProvider;

  private CameraManager_MembersInjector(Provider<CameraSelector> cameraSelectorProvider,
      Provider<VideoCapture<Recorder>> videoCaptureUseCaseProvider,
      Provider<ImageCapture> imageCaptureProvider, Provider<Preview> previewProvider) {
    this.cameraSelectorProvider = cameraSelectorProvider;
    this.videoCaptureUseCaseProvider = videoCaptureUseCaseProvider;
    this.imageCaptureProvider = imageCaptureProvider;
    this.previewProvider = previewProvider;
  }

  /**
   * Fetches a value from each provider on every call and assigns the fields in a fixed order. A
   * provider that throws leaves the later fields unassigned.
   */
  @Override
  public void injectMembers(CameraManager instance) {
    injectCameraSelector(instance, cameraSelectorProvider.get());
    injectVideoCaptureUseCase(instance, videoCaptureUseCaseProvider.get());
    injectImageCapture(instance, imageCaptureProvider.get());
    injectPreview(instance, previewProvider.get());
  }

  /**
   * Returns a new injector on each call. The providers are only stored here and are not queried
   * until injectMembers runs.
   */
  public static MembersInjector<CameraManager> create(
      Provider<CameraSelector> cameraSelectorProvider,
      Provider<VideoCapture<Recorder>> videoCaptureUseCaseProvider,
      Provider<ImageCapture> imageCaptureProvider, Provider<Preview> previewProvider) {
    return new CameraManager_MembersInjector(cameraSelectorProvider, videoCaptureUseCaseProvider, imageCaptureProvider, previewProvider);
  }

  /**
   * These setters write the fields directly from another class, so the four target fields cannot
   * be private.
   */
  @Ekyc2CameraSelector
  @InjectedFieldSignature("co.calrato.feature.ekyc2.CameraManager.cameraSelector")
  public static void injectCameraSelector(CameraManager instance,
      CameraSelector cameraSelector) {
    instance.cameraSelector = cameraSelector;
  }

  @Ekyc2VideoCapture
  @InjectedFieldSignature("co.calrato.feature.ekyc2.CameraManager.videoCaptureUseCase")
  public static void injectVideoCaptureUseCase(CameraManager instance,
      VideoCapture<Recorder> videoCaptureUseCase) {
    instance.videoCaptureUseCase = videoCaptureUseCase;
  }

  @Ekyc2ImageCapture
  @InjectedFieldSignature("co.calrato.feature.ekyc2.CameraManager.imageCapture")
  public static void injectImageCapture(CameraManager instance, ImageCapture imageCapture) {
    instance.imageCapture = imageCapture;
  }

  @Ekyc2Preview
  @InjectedFieldSignature("co.calrato.feature.ekyc2.CameraManager.preview")
  public static void injectPreview(CameraManager instance, Preview preview) {
    instance.preview = preview;
  }
}
