/*
 * Provides app-wide single instances of the CameraX front camera selector, the image capture,
 * preview and video capture use cases, and a media player. Anything that injects one of these
 * types gets the same object.
 */
package co.calrato.feature.digitalsignature.di

import android.annotation.SuppressLint
import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.media3.exoplayer.ExoPlayer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CameraModule {
    @Provides
    @Singleton
    fun provideCameraSelector(): CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

    @Provides
    @Singleton
    fun provideImageCapture(): ImageCapture =
        ImageCapture
            .Builder()
            .build()

    @Provides
    @Singleton
    fun providePreview(): Preview =
        Preview
            .Builder()
            .build()

    /**
     * The recorder uses default settings. Output file, size and duration limits are set for each
     * recording by whoever prepares it.
     */
    @SuppressLint("RestrictedApi")
    @Provides
    @Singleton
    fun provideVideoCapture(): VideoCapture<Recorder> =
        VideoCapture.withOutput(
            Recorder
                .Builder()
                .build(),
        )

    /**
     * It is built from the application context, so the single player is not tied to any screen's
     * lifetime.
     */
    @Provides
    @Singleton
    fun provideExoPlayer(
        @ApplicationContext context: Context,
    ): ExoPlayer = ExoPlayer.Builder(context).build()
}
