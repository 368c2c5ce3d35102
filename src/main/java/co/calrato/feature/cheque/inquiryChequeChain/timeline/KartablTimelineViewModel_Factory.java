/*
 * Hands KartablTimelineViewModel to Dagger. create() returns a single shared factory, while get()
 * makes a new view model on every call through the no-argument newInstance().
 */
package co.calrato.feature.cheque.inquiryChequeChain.timeline;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KartablTimelineViewModel_Factory implements Factory<KartablTimelineViewModel> {
  @Override
  public KartablTimelineViewModel get() {
    return newInstance();
  }

  public static KartablTimelineViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KartablTimelineViewModel newInstance() {
    return new KartablTimelineViewModel();
  }

  // The nested holder delays building the shared factory until create() first needs it, using lazy
  // class initialization.
  private static final class InstanceHolder {
    static final KartablTimelineViewModel_Factory INSTANCE = new KartablTimelineViewModel_Factory();
  }
}
