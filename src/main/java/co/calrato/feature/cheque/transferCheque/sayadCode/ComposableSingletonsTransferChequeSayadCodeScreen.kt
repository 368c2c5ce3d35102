package co.calrato.feature.cheque.transferCheque.sayadCode

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.input.rememberTextFieldState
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

/**
 * Shared composable lambdas used by the Sayad code transfer screen.
 */
internal object ComposableSingletonsTransferChequeSayadCodeScreenKt {
  /**
   * Label of the Sayad code input field.
   */
  public val sayadCodeLabel: @Composable TextFieldLabelScope.() -> Unit = {
      Regular11(
        text = stringResource(id = R.string.id_cheque16),
        color = AppTheme.palette.tertiary3
      )
    }

  /**
   * Scan icon shown in the Sayad code input field.
   */
  public val scanIcon: @Composable () -> Unit = {
      Icon(
        painter = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_scan),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
      )
  }

  /**
   * Preview content of the stateless screen with no-op callbacks.
   */
  public val transferChequeSayadCodePreview: @Composable () -> Unit = {
      TransferChequeSayadCodeScreenStateLess(
        modifier = Modifier.fillMaxSize(),
        sayadIdState = rememberTextFieldState(),
        onClickScan = {},
        onSendData = {}
      )
  }
}
