/*
 * Dagger factory for the kotlinx.serialization Json binding. get delegates to
 * CoreNetworkModule.provideJson every time and throws if the module returns null, so whether a
 * single Json is reused depends on the module, not on this class.
 */
package co.calrato.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class CoreNetworkModule_ProvideJsonFactory implements Factory<Json> {
  private final CoreNetworkModule module;

  private CoreNetworkModule_ProvideJsonFactory(CoreNetworkModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return provideJson(module);
  }

  public static CoreNetworkModule_ProvideJsonFactory create(CoreNetworkModule module) {
    return new CoreNetworkModule_ProvideJsonFactory(module);
  }

  public static Json provideJson(CoreNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJson());
  }
}
