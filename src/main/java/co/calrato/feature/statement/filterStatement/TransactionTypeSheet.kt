/*
 * Shows a modal bottom sheet that lists every TransactionType as a tappable text row and reports
 * the tapped type through a callback. Visibility is controlled by the caller via isVisible.
 * Neither dismissing nor selecting hides the sheet here; the caller's callbacks must do that.
 */
package co.calrato.feature.statement.filterStatement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.statement.TransactionType
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.sheet.SheetDragHandle

/**
 * The sheetState default is evaluated at the call, so it is remembered even on compositions where
 * isVisible is false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TransactionTypeSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    onDismissed: () -> Unit = { },
    onSelectTransactionType: (TransactionType) -> Unit,
) {
    // Returning early keeps the ModalBottomSheet out of composition entirely, rather than
    // composing it in a hidden state.
    if (!isVisible) return
    // Swipe-down or scrim taps only reach onDismissed; the sheet stays up until the caller flips
    // isVisible.
    ModalBottomSheet(
        onDismissRequest = { onDismissed() },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = AppTheme.palette.background2,
        dragHandle = { SheetDragHandle() },
        properties = ModalBottomSheetProperties(true, true)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Rows follow the enum's declaration order. Tapping a row calls
            // onSelectTransactionType but does not close the sheet.
            TransactionType.entries.forEachIndexed { index, type ->
                Regular14(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .padding(top = 8.dp)
                        .clickable { onSelectTransactionType(type) },
                    text = type.persianName,
                    color = AppTheme.palette.tertiary4
                )
                // Dividers go only between rows. With three entries, dividers follow indices 0 and
                // 1, and none follows index 2.
                if (index != TransactionType.entries.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 10.dp).padding(horizontal = 28.dp)
                            .height(1.dp).fillMaxWidth(),
                        color = AppTheme.palette.tertiary2
                    )
                }
            }
        }
    }

}
