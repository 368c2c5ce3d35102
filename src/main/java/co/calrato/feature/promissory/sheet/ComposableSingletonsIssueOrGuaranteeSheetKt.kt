/*
 * Keeps one composable lambda, built once with the object, that draws IssueOrGuaranteeSheet.
 */
package co.calrato.feature.promissory.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shared composable lambda instances used by IssueOrGuaranteeSheet.kt
internal object `ComposableSingletons$IssueOrGuaranteeSheetKt` {
  internal val `lambda$239372473`: @Composable () -> Unit =
      @Composable {
        // fillMaxWidth stretches the sheet across the parent's full width.
        IssueOrGuaranteeSheet(modifier = Modifier.fillMaxWidth())
      }
}
