/*
 * Holds one shared composable lambda that renders ShareBottomSheetContent with its default
 * arguments.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ShareBottomSheetContentKt` {
  internal var `lambda$404010222`: @Composable() (() -> Unit) =
      {
        ShareBottomSheetContent()
      }
}
