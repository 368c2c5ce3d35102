package co.calrato.feature.promissory.sheet

import androidx.compose.runtime.Composable

// Shared composable lambda instances used by DueDateSheet.kt
internal object `ComposableSingletons$DueDateSheetKt` {
  /**
   * Calls DueDateSheet with no arguments, relying only on its defaults.
   */
  internal val `lambda$-1089471855`: @Composable () -> Unit =
      @Composable {
        DueDateSheet()
      }
}
