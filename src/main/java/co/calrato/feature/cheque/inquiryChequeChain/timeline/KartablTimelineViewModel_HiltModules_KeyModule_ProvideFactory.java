/*
 * Adapts KeyModule.provide() to Dagger's Factory<Boolean>, so the key-set entry for
 * KartablTimelineViewModel can be supplied like any other binding.
 */
package co.calrato.feature.cheque.inquiryChequeChain.timeline;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KartablTimelineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide() into a Boolean.
    return provide();
  }

  public static KartablTimelineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KartablTimelineViewModel_HiltModules.KeyModule.provide();
  }

  // Stateless, so a single lazily created instance is shared by every create() call.
  private static final class InstanceHolder {
    static final KartablTimelineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KartablTimelineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
