/*
 * Assigns CameraManager's camera selector, video capture use case, image capture and preview
 * fields after the object exists. injectMembers() pulls one value from each of the four providers
 * and passes it to the matching static inject method, in the order selector, video capture, image
 * capture, preview. CameraManager_Factory calls the same static methods directly, in the same
 * order. Each static method writes its field straight onto the instance, so those fields must be
 * reachable from this package.
 */
package co.calrato.feature.digitalsignature.ekyc;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;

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
   * Each call asks the providers again and overwrites whatever the four fields held. Calling it
   * twice on one instance replaces the earlier use cases.
   */
  @Override
  public void injectMembers(CameraManager instance) {
    injectCameraSelector(instance, cameraSelectorProvider.get());
    injectVideoCaptureUseCase(instance, videoCaptureUseCaseProvider.get());
    injectImageCapture(instance, imageCaptureProvider.get());
    injectPreview(instance, previewProvider.get());
  }

  public static MembersInjector<CameraManager> create(
      Provider<CameraSelector> cameraSelectorProvider,
      Provider<VideoCapture<Recorder>> videoCaptureUseCaseProvider,
      Provider<ImageCapture> imageCaptureProvider, Provider<Preview> previewProvider) {
    return new CameraManager_MembersInjector(cameraSelectorProvider, videoCaptureUseCaseProvider, imageCaptureProvider, previewProvider);
  }

  /**
   * The annotation names the target field by its fully qualified path. It must name the same field
   * that the body assigns, so renaming or moving the field in CameraManager requires updating
   * both.
   */
  @InjectedFieldSignature("co.calrato.feature.digitalsignature.ekyc.CameraManager.cameraSelector")
  public static void injectCameraSelector(CameraManager instance,
      CameraSelector cameraSelector) {
    instance.cameraSelector = cameraSelector;
  }

  @InjectedFieldSignature("co.calrato.feature.digitalsignature.ekyc.CameraManager.videoCaptureUseCase")
  public static void injectVideoCaptureUseCase(CameraManager instance,
      VideoCapture<Recorder> videoCaptureUseCase) {
    instance.videoCaptureUseCase = videoCaptureUseCase;
  }

  @InjectedFieldSignature("co.calrato.feature.digitalsignature.ekyc.CameraManager.imageCapture")
  public static void injectImageCapture(CameraManager instance, ImageCapture imageCapture) {
    instance.imageCapture = imageCapture;
  }

  @InjectedFieldSignature("co.calrato.feature.digitalsignature.ekyc.CameraManager.preview")
  public static void injectPreview(CameraManager instance, Preview preview) {
    instance.preview = preview;
  }
}
