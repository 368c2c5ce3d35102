/*
 * Shows a modal bottom sheet of four menu actions for one cheque book. It can also share the
 * book's number as plain text through the system chooser. The caller owns visibility: it passes
 * isVisible and chequeBook, and should clear isVisible from onDismissed. Three rows hand the same
 * chequeBook to a caller's callback. The first row instead calls shareText directly with the
 * supplied Context.
 */
package co.calrato.feature.cheque.chequeBooks.chequeBook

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.hamrahplus.designsystem.components.sheetsItem.MenuItemRow
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun ChequeBookMoreSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState =
        rememberModalBottomSheetState(),
    chequeBook: ChequeBookResponse?,
    isVisible: Boolean = false,
    onDismissed: () -> Unit = {},
    onShareChequeNumber: () -> Unit = {},
    onShowSheets: (ChequeBookResponse) -> Unit = {},
    onClickDetail: (ChequeBookResponse) -> Unit = {},
    onAddChequeClick: (ChequeBookResponse) -> Unit = {},
    context: Context,
) {
    // Nothing is composed while hidden or when no book is given. Past this guard, chequeBook is
    // smart-cast to non-null, so the click lambdas below use it without further checks.
    if (!isVisible || chequeBook == null) return

    // The empty dragHandle lambda leaves the sheet without a handle. Swipe-down or outside-tap
    // dismissal reaches onDismissRequest, but the sheet stays composed until the caller turns
    // isVisible off.
    ModalBottomSheet(
        onDismissRequest = onDismissed,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = AppTheme.palette.background2,
        dragHandle = {},
    ) {
        LazyColumn {
            item {
                // This row does not go through a caller's callback; it needs the passed Context so
                // shareText can start the chooser activity.
                MenuItemRow(
                    title = "اشتراک گذاری شماره دسته چک",
                    icon = painterResource(R.drawable.copy_in_sheet),
                    onClick = {
                        shareText(context, chequeBook.number.toString())
                    },
                )
                // The divider sits in the same item as its row, so each row but the last carries
                // its own inset separator below it.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    color = AppTheme.palette.tertiary2,
                )
            }
            item {
                MenuItemRow(
                    title = "جزئیات دسته چک",
                    icon = painterResource(R.drawable.ic_more_solid),
                    onClick = {
                        onClickDetail(chequeBook)
                    },
                )
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    color = AppTheme.palette.tertiary2,
                )
            }

            item {
                MenuItemRow(
                    title = "لیست برگه های چک",
                    icon = painterResource(R.drawable.cheque_sheets_sheet_logo),
                    onClick = {
                        onShowSheets(chequeBook)
                    },
                )
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    color = AppTheme.palette.tertiary2,
                )
            }
            // As the final row, this item has no divider after it.
            item {
                MenuItemRow(
                    title = "ثبت چک",
                    icon = painterResource(R.drawable.ic_add_cheque),
                    onClick = {
                        onAddChequeClick(chequeBook)
                    },
                )
            }

        }
    }
}

/**
 * Builds an ACTION_SEND intent with the text as EXTRA_TEXT and MIME type text/plain, wraps it in a
 * chooser titled by title, and launches it from the given context.
 */
fun shareText(context: Context, text: String, title: String = "شماره دسته چک") {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }

    // Wrapping in a chooser makes the system show the app picker on each share instead of reusing
    // a remembered default target.
    val shareIntent = Intent.createChooser(sendIntent, title)
    context.startActivity(shareIntent)
}

/**
 * With chequeBook null, the guard in ChequeBookMoreSheet returns before the sheet is built, so
 * this preview composes only the theme.
 */
@Preview(name = "App preview", showBackground = true)
@Composable
private fun Preview() {
    HamrahPlusTheme {
        ChequeBookMoreSheet(
            chequeBook = null,
            isVisible = true,
            context = LocalContext.current,
        )
    }
}
