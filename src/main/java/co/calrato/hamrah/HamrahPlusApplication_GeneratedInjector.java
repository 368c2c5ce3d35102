/*
 * Declares one method that injects dependencies into a HamrahPlusApplication instance.
 */
package co.calrato.hamrah;

public interface HamrahPlusApplication_GeneratedInjector {
  void injectHamrahPlusApplication(HamrahPlusApplication hamrahPlusApplication);
}
