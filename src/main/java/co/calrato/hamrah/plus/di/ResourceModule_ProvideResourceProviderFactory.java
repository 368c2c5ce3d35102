/*
 * Supplies a ResourceProvider to Dagger: each get() takes a Context from the held provider and
 * hands it to ResourceModule's provideResourceProvider.
 */
package co.calrato.hamrah.plus.di;

import android.content.Context;

import co.calrato.hamrahplus.ui.core.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResourceModule_ProvideResourceProviderFactory implements Factory<ResourceProvider> {
  private final Provider<Context> ctxProvider;

  private ResourceModule_ProvideResourceProviderFactory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideResourceProvider(ctxProvider.get());
  }

  public static ResourceModule_ProvideResourceProviderFactory create(
      Provider<Context> ctxProvider) {
    return new ResourceModule_ProvideResourceProviderFactory(ctxProvider);
  }

  /**
   * Both get() and direct callers pass through here, so a null from the module method is rejected
   * by checkNotNullFromProvides with a NullPointerException instead of being injected.
   */
  public static ResourceProvider provideResourceProvider(Context ctx) {
    return Preconditions.checkNotNullFromProvides(ResourceModule.INSTANCE.provideResourceProvider(ctx));
  }
}
