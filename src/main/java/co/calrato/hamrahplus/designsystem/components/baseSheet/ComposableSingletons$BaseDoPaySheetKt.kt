/*
 * Holds shared composable lambdas for the pay sheet. They cover a drag handle, a BaseDoPaySheet
 * for each of the BY_CARD and BY_DEPOSIT pay types, and the OTP and CVV2 field labels. Each value
 * is a composable with no parameters, so callers pass it wherever a slot takes a composable.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal object `ComposableSingletons$BaseDoPaySheetKt` {
  /**
   * The handle is 50 dp wide and tinted with the theme's tertiary3 color.
   */
  internal var `lambda$383569680`: @Composable() (() -> Unit) =
      {
        BottomSheetDefaults.DragHandle(width = 50.dp, color = AppTheme.palette.tertiary3)
      }

  /**
   * Only payMethod differs between this sheet and the next one.
   */
  internal var `lambda$_1668378042`: @Composable() (() -> Unit) =
      {
        BaseDoPaySheet(payMethod = BasePayType.BY_CARD)
      }

  internal var `lambda$_848165760`: @Composable() (() -> Unit) =
      {
        BaseDoPaySheet(payMethod = BasePayType.BY_DEPOSIT)
      }

  /**
   * The label text comes from string resources, so it follows the device locale.
   */
  internal var `lambda$_2053302135`: @Composable() (() -> Unit) =
      {
        Regular12(stringResource(R.string.otp_label), color = AppTheme.palette.tertiary3)
      }

  internal var `lambda$_1049432702`: @Composable() (() -> Unit) =
      {
        Regular12(stringResource(R.string.cvv2), color = AppTheme.palette.tertiary3)
      }
}
