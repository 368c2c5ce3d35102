/*
 * Holds shared composable lambdas for a bottom sheet drag handle and a sample card more sheet
 * shown while loading.
 */
package co.calrato.deposits

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.hamrahplus.designsystem.theme.AppTheme

object `ComposableSingletons$CardMoreSheetKt` {
  internal val `lambda$-650328648`: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(
        width = 50.dp,
        color = AppTheme.palette.tertiary3,
    )
  }

  /**
   * Sample card is captured, with a 16-digit number, empty title and code, zero timestamp and a
   * final positional argument of true.
   */
  internal val `lambda$-1930123276`: @Composable () -> Unit = {
    CardMoreSheet(
        card = CardModel(
            cardStatus = CardStatusModel.CAPTURED,
            title = "",
            cardNumber = "1234567890123456",
            saveCardCode = "",
            timeStamp = 0,
            true,
            ),
        isLoading = true,
    )
  }
}
