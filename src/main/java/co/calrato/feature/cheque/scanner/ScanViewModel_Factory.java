/*
 * Provides ScanViewModel to Dagger. The shared factory from create() builds a new instance on each
 * get() through newInstance(), which takes no arguments.
 */
package co.calrato.feature.cheque.scanner;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  @Override
  public ScanViewModel get() {
    return newInstance();
  }

  public static ScanViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanViewModel newInstance() {
    return new ScanViewModel();
  }

  // Lazy holder: INSTANCE is built when create() first loads this class.
  private static final class InstanceHolder {
    static final ScanViewModel_Factory INSTANCE = new ScanViewModel_Factory();
  }
}
