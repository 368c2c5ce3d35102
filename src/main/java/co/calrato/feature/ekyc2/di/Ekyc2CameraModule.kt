/*
 * Supplies Dagger with a front-camera selector and the preview, still-image and video use cases,
 * each under its own qualifier so injection sites can tell them apart.
 */
package co.calrato.feature.ekyc2.di

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object Ekyc2CameraModule {

    @Ekyc2CameraSelector
    @Provides
    @Singleton
    fun provideFrontCameraSelector() =
        CameraSelector.DEFAULT_FRONT_CAMERA

    @Ekyc2Preview
    @Provides
    @Singleton
    fun providePreview(): Preview {
        return Preview.Builder().build()
    }

    @Ekyc2ImageCapture
    @Provides
    @Singleton
    fun provideImageCapture(): ImageCapture {
        return ImageCapture.Builder().build()
    }

    @Ekyc2VideoCapture
    @Provides
    @Singleton
    fun provideVideoCapture(): VideoCapture<Recorder> {
        // The Recorder is built with default settings and becomes the output of VideoCapture.
        return VideoCapture.withOutput(Recorder.Builder().build())
    }
}
