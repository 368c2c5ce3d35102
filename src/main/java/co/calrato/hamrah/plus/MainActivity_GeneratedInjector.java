/*
 * Declares one method that injects dependencies into a MainActivity instance.
 */
package co.calrato.hamrah.plus;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
