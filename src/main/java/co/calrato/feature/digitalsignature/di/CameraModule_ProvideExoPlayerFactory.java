/*
 * Hands Dagger an ExoPlayer that CameraModule builds from the context its provider resolves; each
 * get calls the module again, and nothing is cached here.
 */
package co.calrato.feature.digitalsignature.di;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CameraModule_ProvideExoPlayerFactory implements Factory<ExoPlayer> {
  private final Provider<Context> contextProvider;

  private CameraModule_ProvideExoPlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayer get() {
    return provideExoPlayer(contextProvider.get());
  }

  public static CameraModule_ProvideExoPlayerFactory create(Provider<Context> contextProvider) {
    return new CameraModule_ProvideExoPlayerFactory(contextProvider);
  }

  public static ExoPlayer provideExoPlayer(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers get a non-null
    // player.
    return Preconditions.checkNotNullFromProvides(CameraModule.INSTANCE.provideExoPlayer(context));
  }
}
