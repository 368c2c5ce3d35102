/*
 * Holds two pairs of composable lambdas for a dropdown menu. Each inner lambda draws
 * AppDropdownMenu already open with three fixed string items and callbacks that do nothing. Each
 * outer lambda passes its inner one to MainSurface as content. The inner lambdas take a BoxScope
 * receiver so that MainSurface can run them inside its box, while the outer ones take none.
 * Internal getters with fixed JVM names give other code in the module access to all four.
 */
package co.calrato.hamrahplus.designsystem.components.dropdown

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface

// Preview content for AppDropdownMenu, held as keyed singleton composable lambdas.
internal object `ComposableSingletons$AppDropdownMenuKt` {
  @Suppress("UNCHECKED_CAST")
  private var lambda_1973436369: @Composable BoxScope.() -> Unit =
      composableLambdaInstance(-1973436369, false, @Composable {
          // Because expanded is fixed to true, the menu is open as soon as it composes. Both
          // callbacks ignore their input, so picking an item or dismissing the menu changes
          // nothing.
          PreviewContainer: BoxScope ->
        AppDropdownMenu(
                expanded = true,
                onDismissRequest = { },
                onItemSelected = {  },
                items = listOf(
                    "تهران",
                    "اصفهان",
                    "شیراز"
                    )
                )
      }) as @Composable BoxScope.() -> Unit

  @Suppress("UNCHECKED_CAST")
  private var lambda_58109729: @Composable () -> Unit =
      composableLambdaInstance(-58109729, false, @Composable {
        // Property initializers run in declaration order, so lambda_1973436369 is already set when
        // this lambda is built. Its body only runs later, when it is composed.
        MainSurface(content = lambda_1973436369)
      }) as @Composable () -> Unit

  /**
   * Identical to the first menu content.
   */
  @Suppress("UNCHECKED_CAST")
  private var lambda_557843645: @Composable BoxScope.() -> Unit =
      composableLambdaInstance(557843645, false, @Composable {
          PreviewContainer: BoxScope ->
        AppDropdownMenu(
                expanded = true,
                onDismissRequest = { },
                onItemSelected = {  },
                items = listOf(
                     "تهران",
                     "اصفهان",
                     "شیراز"),
                )
      }) as @Composable BoxScope.() -> Unit

  @Suppress("UNCHECKED_CAST")
  private var lambda_1331051021: @Composable () -> Unit =
      composableLambdaInstance(1331051021, false, @Composable {
        // This wraps the second menu content in MainSurface, just as lambda_58109729 wraps the
        // first.
        MainSurface(content = lambda_557843645)
      }) as @Composable () -> Unit

  /**
   * JvmName sets the JVM getter name, so the Kotlin name with a dollar sign maps to a fixed method
   * name that ends in the module suffix.
   */
  internal val `lambda$_1973436369`: @Composable BoxScope.() -> Unit
    @JvmName("getLambda\$_1973436369\$designsystem_release")
    get() = lambda_1973436369

  internal val `lambda$_58109729`: @Composable () -> Unit
    @JvmName("getLambda\$_58109729\$designsystem_release")
    get() = lambda_58109729

  internal val `lambda$557843645`: @Composable BoxScope.() -> Unit
    @JvmName("getLambda\$557843645\$designsystem_release")
    get() = lambda_557843645

  internal val `lambda$1331051021`: @Composable () -> Unit
    @JvmName("getLambda\$1331051021\$designsystem_release")
    get() = lambda_1331051021
}
