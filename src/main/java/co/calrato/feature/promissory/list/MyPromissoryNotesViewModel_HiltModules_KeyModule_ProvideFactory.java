/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance
 * held in InstanceHolder, which the JVM initializes on first access, and get boxes the primitive
 * true.
 */
package co.calrato.feature.promissory.list;

import dagger.internal.Factory;

public final class MyPromissoryNotesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyPromissoryNotesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyPromissoryNotesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyPromissoryNotesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPromissoryNotesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
