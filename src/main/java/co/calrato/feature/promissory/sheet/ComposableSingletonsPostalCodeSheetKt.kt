/*
 * Keeps two composable lambdas, each built once when the object initializes: a Regular12 label
 * showing the postal code text in tertiary3, and a full-width PostalCodeSheet.
 */
package co.calrato.feature.promissory.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme

// Shared composable lambda instances used by PostalCodeSheet.kt
internal object `ComposableSingletons$PostalCodeSheetKt` {
  internal val `lambda$-670217411`: @Composable () -> Unit =
      @Composable {
        Regular12(
        	text = "کدپستی",
        	color = AppTheme.palette.tertiary3,
        )
      }

  internal val `lambda$-1298060155`: @Composable () -> Unit =
      @Composable {
        // Positional arguments are a modifier, a no-op callback and a fresh empty TextFieldState,
        // so they must follow PostalCodeSheet's declared parameter order.
        PostalCodeSheet(
        	Modifier.fillMaxWidth(),
        	{},
        	TextFieldState(),
        )
      }
}
