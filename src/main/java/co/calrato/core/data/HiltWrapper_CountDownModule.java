/*
 * Empty Dagger module whose only role is to include CountDownModule.
 */
package co.calrato.core.data;

@dagger.Module(
  includes = CountDownModule.class
)
public final class HiltWrapper_CountDownModule {
}
