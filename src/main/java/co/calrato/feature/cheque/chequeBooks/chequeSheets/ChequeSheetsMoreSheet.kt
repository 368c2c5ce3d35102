/*
 * Shows a modal bottom sheet of actions for one cheque sheet, and only while it is visible and a
 * sheet is given. Most rows pass the selected ChequeSheetsResponse to their callback. The share
 * row instead calls shareText with the sheet's sayadId, and that call needs the passed Context to
 * start the system chooser. The final row appears only for sheets whose status is USED, and the
 * divider above it depends on the same check.
 */
package co.calrato.feature.cheque.chequeBooks.chequeSheets

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.cheque.ChequeSheetStatus
import co.calrato.domain.model.cheque.ChequeSheetsResponse
import co.calrato.hamrahplus.designsystem.components.sheetsItem.MenuItemRow
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Visibility comes only from isVisible, so the caller must set it false in onDismissed or the
 * sheet will stay composed; a null chequeSheet draws nothing even when isVisible is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChequeSheetsMoreSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    chequeSheet: ChequeSheetsResponse?,
    isVisible: Boolean = false,
    onDismissed: () -> Unit = {},
    onShareChequeNumber: () -> Unit = {},
    onBlockCheque: (ChequeSheetsResponse) -> Unit = {},
    onClickDetail: (ChequeSheetsResponse) -> Unit = {},
    onAddChequeSheetClick: (ChequeSheetsResponse) -> Unit = {},
    onInquiryCheque: (ChequeSheetsResponse) -> Unit = {},
    context: Context,
) {
    // Because chequeSheet is a parameter, this null check smart-casts it, so the click lambdas
    // below can use it as non-null.
    if (isVisible && chequeSheet != null) {
        // The empty dragHandle lambda removes the default handle; swiping down or tapping outside
        // still reaches onDismissRequest.
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = {},
        ) {
            LazyColumn {


                // Each item holds a row plus a divider inset 16dp on both sides, so the separator
                // sits inside the row's content width.
                item {
                    MenuItemRow(
                        title = "اشتراک گذاری شناسه صیاد",
                        icon = painterResource(R.drawable.copy_in_sheet),
                        onClick = { shareText(context, chequeSheet.sayadId.toString()) },
                    )

                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.palette.tertiary2
                    )
                }
                item {
                    MenuItemRow(
                        title = "جزئیات چک",
                        icon = painterResource(R.drawable.ic_more_solid),
                        onClick = { onClickDetail(chequeSheet) },
                    )

                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.palette.tertiary2
                    )
                }
                item {
                    MenuItemRow(
                        title = "مسدود کردن چک",
                        icon = painterResource(R.drawable.cheque_sheets_sheet_logo),
                        onClick = { onBlockCheque(chequeSheet) },
                    )

                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.palette.tertiary2
                    )
                }

                item {
                    MenuItemRow(
                        title = "استعلام چک",
                        icon = painterResource(R.drawable.cheque_sheets_sheet_logo),
                        onClick = { onInquiryCheque(chequeSheet) },
                    )
                    // The divider is drawn only when another row follows, so for any status other
                    // than USED the inquiry row ends the list with no trailing line.
                    if (chequeSheet.status == ChequeSheetStatus.USED) {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = AppTheme.palette.tertiary2
                        )
                    }
                }
                // This check runs while the LazyColumn content is built, so a USED sheet gets five
                // items and any other status gets four.
                if (chequeSheet.status == ChequeSheetStatus.USED) {

                    item {
                        MenuItemRow(
                            title = "ثبت چک",
                            icon = painterResource(R.drawable.ic_add_cheque),
                            onClick = { onAddChequeSheetClick(chequeSheet) },
                        )
                    }

                }


            }
        }
    }
}

/**
 * Builds a plain-text ACTION_SEND intent carrying text, wraps it in a chooser titled by title, and
 * starts it from the given context.
 */
fun shareText(context: Context, text: String, title: String = "شماره دسته چک") {
    Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
        // Inside apply, this is the send intent that has just been set up, so the chooser wraps it
        // only after its type and extra are set.
        context.startActivity(Intent.createChooser(this, title))
    }
}


/**
 * Renders in both light and dark modes, inside HamrahPlusTheme.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    HamrahPlusTheme {

    }
}
