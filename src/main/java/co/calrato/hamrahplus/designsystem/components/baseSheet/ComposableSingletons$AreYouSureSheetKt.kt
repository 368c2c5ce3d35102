/*
 * Holds one shared composable lambda that renders AreYouSureSheet with its default arguments.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$AreYouSureSheetKt` {
  internal var `lambda$792177363`: @Composable() (() -> Unit) =
      {
        AreYouSureSheet()
      }
}
