/*
 * Draws a cheque book as a card, and supplies the text shown when an account has no books.
 * ChequeBookItem builds a header row with the more icon and the book number, then three rows from
 * the private ChequeBookRow helper. Its two callbacks stay separate: the card tap takes no
 * argument, while the icon passes the book it shows back to the caller. ChequeBookEmpty stands
 * alone and shares only the palette with the rest.
 */
package co.calrato.feature.cheque.chequeBooks.chequeBook

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.core.animateClickWithAction
import co.calrato.hamrahplus.ui.resouces.R

/**
 * One cheque book of the list: its number, issue date and sheet counts. A tap opens its sheets;
 * the more icon hands the book to [onMoreChequeBookClick].
 */
@Composable
fun ChequeBookItem(
    modifier: Modifier = Modifier,
    chequeBook: ChequeBookResponse,
    onMoreChequeBookClick: (ChequeBookResponse) -> Unit = {},
    onClickChequeBook: () -> Unit = {},
) {
    // The whole card is the tap target; padding comes before clickable, so the vertical gap
    // between cards lies outside the touch area.
    Card(
        modifier = modifier
            .padding(vertical = 6.dp)
            .clickable { onClickChequeBook() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2),
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has its own click handler and sends its own book, so a caller with many
                // items can tell which one was tapped.
                Image(
                    painter = painterResource(id = R.drawable.ic_more_solid),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .animateClickWithAction { onMoreChequeBookClick(chequeBook) }
                )
                Bold12("دسته چک ${chequeBook.number}", color = AppTheme.palette.tertiary4)
            }
            // The issue date is shown as the string it arrives in; the counts are turned into
            // plain Int-to-string text, with no grouping.
            ChequeBookRow(chequeBook.issueDate, "تاریخ صدور")
            ChequeBookRow(chequeBook.pageCount.toString(), "تعداد برگ")
            ChequeBookRow(chequeBook.unusedCount.toString(), "برگ‌های استفاده نشده")
        }
    }
}

@Composable
private fun ChequeBookRow(value: String, label: String) {
    // SpaceBetween pushes the value and its label to opposite edges of the row, and the top
    // padding sets the gap between rows.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Regular12(value, color = AppTheme.palette.tertiary4)
        Regular12(label, color = AppTheme.palette.tertiary3)
    }
}

/** Shown when the chosen account has no cheque book. */
@Composable
fun ChequeBookEmpty() {
    Regular12(
        "دسته چکی برای این حساب یافت نشد",
        modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
        color = AppTheme.palette.tertiary3,
    )
}
