package co.calrato.feature.convertnumbers;

import dagger.internal.Factory;

/**
 * Wraps KeyModule.provide as a Dagger Factory of Boolean so the key-set entry can be supplied as a
 * binding.
 */
public final class ConvertNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns a single shared instance that the JVM initializes lazily through the nested holder
   * class, without explicit locking.
   */
  public static ConvertNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module, so this always returns true.
    return ConvertNumberViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConvertNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConvertNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
