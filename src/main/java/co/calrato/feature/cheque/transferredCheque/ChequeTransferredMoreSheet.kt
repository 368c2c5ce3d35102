/*
 * Renders an optional modal bottom sheet of two menu rows for a transferred cheque: one hands the
 * cheque number to the system share chooser through shareText, the other passes the whole cheque
 * back through onClickDetail. Visibility is set by the caller through isVisible and the nullable
 * cheque, and the sheet keeps no state of its own. Dismissal is only reported through onDismissed,
 * so the caller must turn isVisible off to hide it. The Context parameter is used only to launch
 * the share intent.
 */
package co.calrato.feature.cheque.transferredCheque

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.cheque.TransferredChequeResponse
import co.calrato.hamrahplus.designsystem.components.sheetsItem.MenuItemRow
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun ChequeTransferredMoreSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    cheque: TransferredChequeResponse?,
    isVisible: Boolean = false,
    onDismissed: () -> Unit = {},
    onClickDetail: (cheque: TransferredChequeResponse) -> Unit = {},
    context: Context
) {
    // Nothing is composed unless both conditions hold, so a null cheque hides the sheet even when
    // isVisible is true; the null check also lets the row lambdas use cheque without further
    // checks.
    if (isVisible && cheque != null) {
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = {}
        ) {
            LazyColumn {
                item {
                    MenuItemRow(
                        title = "اشتراک گذاری شماره چک",
                        icon = painterResource(id = R.drawable.copy_in_sheet),
                        onClick = { shareText(context, cheque.number) }
                    )
                    HorizontalDivider(
                        color = AppTheme.palette.tertiary2,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }

                item {
                    MenuItemRow(
                        title = "جزئیات چک",
                        icon = painterResource(id = R.drawable.ic_more_solid),
                        onClick = { onClickDetail(cheque) },)
                    HorizontalDivider(
                        color = AppTheme.palette.tertiary2,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }

            }
        }
    }


}

/**
 * Wraps text in a plain-text ACTION_SEND intent and opens the system chooser, with title as the
 * chooser's heading.
 */
fun shareText(context: Context, text: String, title: String = "شماره چک") {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    context.startActivity(Intent.createChooser(intent, title))
}

@Preview
@Composable
private fun Preview() {
    HamrahPlusTheme {
    }

}
