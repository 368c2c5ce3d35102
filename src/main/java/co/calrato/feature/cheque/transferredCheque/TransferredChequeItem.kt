/*
 * Renders one transferred cheque as a card with a header and a details section below a divider.
 * The header has a more-options icon, a colored status badge, the cheque type title and a circular
 * logo. The details section shows three value/label rows: due date, register date and amount. The
 * status is mapped twice, once to a faint badge background and once to the badge text color, so
 * both mappings must change together. The only interaction is the more icon, which hands the whole
 * item back through onMoreClick; the preview wraps a sample item in the app theme.
 */
package co.calrato.feature.cheque.transferredCheque

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.cheque.TransferredChequeResponse
import co.calrato.domain.model.cheque.TransferredChequeType
import co.calrato.domain.model.cheque.TransferredChequeStatus
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.core.animateClickWithAction
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Stateless: everything shown is read from item on each recomposition, and only status, type,
 * dueDate, registerDate and amount are used. onMoreClick defaults to an empty lambda, so a caller
 * that leaves it out gets an icon whose click does nothing.
 */
@Composable
fun TransferredChequeItem(
    modifier: Modifier = Modifier,
    item: TransferredChequeResponse,
    onMoreClick: (TransferredChequeResponse) -> Unit = {}
) {

    // The caller's modifier is applied first, then full width and 6dp above and below, so two
    // cards stacked in a list end up 12dp apart.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 6.dp, bottom = 6.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2),
        border = BorderStroke(0.5.dp, AppTheme.palette.background2)
    ) {

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // SpaceBetween puts the icon-and-badge group at one edge and the type-and-logo group
            // at the other, whatever the width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The click passes the full item rather than an id, so the handler can use any
                    // field without a lookup.
                    Image(
                        painter = painterResource(R.drawable.ic_more_solid),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .animateClickWithAction { onMoreClick(item) }
                    )
                    Spacer(modifier = Modifier.width(6.dp))

                    // Status badge: tinted background matching the status color
                    Box(
                        modifier = Modifier
                            .background(
                                when (item.status) {
                                    // There is no else branch, so adding a status value makes this
                                    // expression fail to compile until it is mapped here and in
                                    // the text color block below. For example, CASH gives green at
                                    // 0.2 alpha here and solid green text, while the five neutral
                                    // statuses use label05 here but label04 for text.
                                    TransferredChequeStatus.CASH -> AppTheme.palette.green.copy(alpha = 0.2f)
                                    TransferredChequeStatus.IN_WAY -> AppTheme.palette.blue.copy(alpha = 0.2f)
                                    TransferredChequeStatus.REJECT -> AppTheme.palette.error.copy(alpha = 0.2f)
                                    TransferredChequeStatus.SEND_TO_CLER -> AppTheme.palette.label05.copy(alpha = 0.2f)
                                    TransferredChequeStatus.RETURN -> AppTheme.palette.label05.copy(alpha = 0.2f)
                                    TransferredChequeStatus.RETURN_REJECT -> AppTheme.palette.label05.copy(alpha = 0.2f)
                                    TransferredChequeStatus.WITHOUT_ACTION -> AppTheme.palette.primary.copy(alpha = 0.2f)
                                    TransferredChequeStatus.RETURN_WITHOUT_ACTION -> AppTheme.palette.label05.copy(alpha = 0.2f)
                                    TransferredChequeStatus.UNKNOWN -> AppTheme.palette.label05.copy(alpha = 0.2f)
                                },
                                RoundedCornerShape(6.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The badge text comes from the status itself, so the wording for each
                        // status lives with the status type, not in this screen.
                        Regular11(
                            text = item.status.persianTitle,
                            color = when (item.status) {
                                TransferredChequeStatus.CASH -> AppTheme.palette.green
                                TransferredChequeStatus.IN_WAY -> AppTheme.palette.blue
                                TransferredChequeStatus.REJECT -> AppTheme.palette.error
                                TransferredChequeStatus.SEND_TO_CLER -> AppTheme.palette.label04
                                TransferredChequeStatus.RETURN -> AppTheme.palette.label04
                                TransferredChequeStatus.RETURN_REJECT -> AppTheme.palette.label04
                                TransferredChequeStatus.WITHOUT_ACTION -> AppTheme.palette.primary
                                TransferredChequeStatus.RETURN_WITHOUT_ACTION -> AppTheme.palette.label04
                                TransferredChequeStatus.UNKNOWN -> AppTheme.palette.label04
                            }
                        )
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The type title comes from the type's persianTitle, the same way the badge
                    // text comes from the status.
                    Bold12(
                        text = item.type.persianTitle,
                        color = AppTheme.palette.tertiary4
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // Modifier order matters here: the 40dp size is set first, the circle clip
                    // uses that full 40dp box, and the 10dp start padding is applied inside the
                    // clip. This leaves a 30dp-wide area for the drawing.
                    Image(
                        painter = painterResource(R.drawable.logo_sepah_light),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .padding(start = 10.dp)
                    )
                }
            }

            // The divider is 1dp high and spans the card, separating the header from the detail
            // rows.
            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = AppTheme.palette.tertiary3
            )
            // The 16dp padding adds to each row's 12dp top padding, so the first row starts 28dp
            // below the divider.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                // In each detail row the value comes first and the fixed Persian label second.
                // SpaceBetween pushes them to opposite edges.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The due date is shown exactly as the string arrives, with no parsing or
                    // reformatting.
                    Regular12(
                        text = item.dueDate, color = AppTheme.palette.tertiary4
                    )
                    Regular12(
                        text = "تاریخ سررسید",
                        color = AppTheme.palette.tertiary3
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The register date is also shown as given; in the preview it matches the due
                    // date.
                    Regular12(
                        text = item.registerDate,
                        color = AppTheme.palette.tertiary4
                    )
                    Regular12(
                        text = "تاریخ واگذاری",
                        color = AppTheme.palette.tertiary3
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // amount is a string formatted by toRialFormat at display time, so the model
                    // keeps the raw value.
                    Regular12(
                        text = item.amount.toRialFormat(),
                        color = AppTheme.palette.tertiary4
                    )
                    Regular12(
                        text = "مبلغ چک",
                        color = AppTheme.palette.tertiary3
                    )
                }
            }
        }
    }

}

/**
 * The sample also fills fields the card never reads, such as passDate and the deposit numbers,
 * because the constructor call lists them.
 */
@Preview
@Composable
fun CaItemsPreview() {
    HamrahPlusTheme {
        // onMoreClick is left out here, so the preview uses the empty default handler and the icon
        // click has no effect.
        TransferredChequeItem(
            item = TransferredChequeResponse(
                amount = "0",
                depositNumber = "0101234567001",
                deviseeBank = "سپه",
                deviseeBankCode = "015",
                deviseeDepositNumber = "0107654321001",
                dueDate = "1403/06/15",
                number = "123456",
                passDate = "1403/06/20",
                registerDate = "1403/06/15",
                status = TransferredChequeStatus.CASH,
                type = TransferredChequeType.CURRENT_CHEQUE,
            )
        )
    }
}
