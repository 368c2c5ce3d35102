/*
 * Holds three composable lambdas as fields of one object, so each is created once and the same
 * instance is reused wherever it is passed. They are a text field label, a scan icon and a wrapper
 * around SayadCodeScreenStateLess.
 */
package co.calrato.feature.cheque.addCheque.addChequeSayadCode

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.calrato.feature.cheque.R
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Suppress("ClassName")
internal object ComposableSingletonsAddChequeSayadCodeScreenKt {
  /**
   * Text field label showing the id_cheque16 string in Regular11, coloured with AppTheme's
   * tertiary3 palette entry.
   */
  @JvmField
  val lambda_707008386: @Composable (TextFieldLabelScope.() -> Unit) = { 
    Regular11(text = stringResource(R.string.id_cheque16), color = AppTheme.palette.tertiary3)
  }
  /**
   * Scan icon sized to 24 dp; with contentDescription null, accessibility services announce
   * nothing for it.
   */
  @JvmField
  val lambda2012566562: @Composable (() -> Unit) = {
    Icon(painter = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_scan), contentDescription = null, modifier = Modifier.size(24.dp))
  }
  @JvmField
  val lambda843569132: @Composable () -> Unit = 
      @Composable
      {
        SayadCodeScreenStateLess()
      }

}
