/*
 * Draws one cheque sheet as a rounded card with two parts: a header row and a details column,
 * separated by a divider. The header holds a more-options icon, a status badge, the cheque number
 * and a bank logo. The details column pairs three values with their labels. The only interaction
 * is the more icon, which hands the whole item back through onMoreClick so the caller decides what
 * follows. The sheet status drives two parallel when expressions, one for the badge background and
 * one for its text color. A new status value must be added to both, since neither has an else
 * branch.
 */
package co.calrato.feature.cheque.chequeBooks.chequeSheets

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.cheque.ChequeSheetStatus
import co.calrato.domain.model.cheque.ChequeSheetsResponse
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.core.animateClickWithAction
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Stateless composable: everything shown comes from item. The default onMoreClick does nothing, so
 * the icon still animates on tap but has no effect unless the caller supplies a handler.
 */
@Composable
fun ChequeSheetItem(
    modifier: Modifier = Modifier,
    item: ChequeSheetsResponse,
    onMoreClick: (ChequeSheetsResponse) -> Unit = {}
) {
    // The 6dp top and bottom padding sits on the modifier passed to Card, so it falls outside the
    // card's surface. When cards are stacked in a list, neighbouring items end up 12dp apart. The
    // border uses the same palette color as the container.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 6.dp, bottom = 6.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2),
        border = BorderStroke(width = 0.5.dp, color = AppTheme.palette.background2)
    ) {

         // Header, divider and details are stacked in this fixed order inside one full-width
         // column.
         Column(modifier = Modifier
             .fillMaxWidth()) {

             //Header
             Row(
                 modifier = Modifier
                     .fillMaxWidth()
                     .padding(horizontal = 12.dp, vertical = 8.dp),
                 horizontalArrangement = Arrangement.SpaceBetween,
                 verticalAlignment = Alignment.CenterVertically
             ) {
                 // The start group keeps the more icon and the status badge together. The outer
                 // row's SpaceBetween pushes this group and the number/logo group to opposite
                 // edges.
                 Row(
                     verticalAlignment = Alignment.CenterVertically
                 ) {
                     // The icon has no content description, so accessibility services give it no
                     // spoken label.
                     Image(
                         painter = painterResource(id = R.drawable.ic_more_solid),
                         contentDescription = null,
                         modifier = Modifier
                             .size(24.dp)
                             .animateClickWithAction {
                                 // Passes the same item this card was built from, so the handler
                                 // knows which sheet was tapped without needing an index.
                                 onMoreClick(item)
                             }
                     )
                     Spacer(Modifier.width(6.dp))
                     // Most statuses get a label color at 20% alpha as a soft tint. UNKNOWN
                     // instead uses the opaque background3 color. For example, HOLD and
                     // INTERBANK_BLOCK share the label02 tint, while REJECT, RETURN, PAY and
                     // INVALID share the label05 tint.
                     val cardStatus = item.status
                     val statusBgColor =
                         when (cardStatus) {
                             ChequeSheetStatus.REGISTER -> AppTheme.palette.label04.copy(alpha = 0.2f)
                             ChequeSheetStatus.REJECT -> AppTheme.palette.label05.copy(alpha = 0.2f)
                             ChequeSheetStatus.RETURN -> AppTheme.palette.label05.copy(alpha = 0.2f)
                             ChequeSheetStatus.HOLD -> AppTheme.palette.label02.copy(alpha = 0.2f)
                             ChequeSheetStatus.INTERBANK_BLOCK -> AppTheme.palette.label02.copy(alpha = 0.2f)
                             ChequeSheetStatus.CASH -> AppTheme.palette.label01.copy(alpha = 0.2f)
                             ChequeSheetStatus.PAY -> AppTheme.palette.label05.copy(alpha = 0.2f)
                             ChequeSheetStatus.USED -> AppTheme.palette.label04.copy(alpha = 0.2f)
                             ChequeSheetStatus.INVALID -> AppTheme.palette.label05.copy(alpha = 0.2f)
                             ChequeSheetStatus.UNKNOWN -> AppTheme.palette.background3
                             ChequeSheetStatus.DIGITAL_REGISTERED -> AppTheme.palette.label04.copy(alpha = 0.2f)
                         }
                     // The badge pads its text by 8dp horizontally and 4dp vertically. The tinted
                     // rounded background is drawn before that padding, so it covers the padded
                     // area.
                     Box(
                         modifier = Modifier
                             .background(
                                 statusBgColor,
                                 shape = RoundedCornerShape(6.dp)
                             )
                             .padding(horizontal = 8.dp, vertical = 4.dp)
                     ) {
                         // The badge text is the status's persianTitle, so each status shows its
                         // own title rather than a string resource.
                         val text = item.status.persianTitle
                         // This text color is chosen per status to pair with the background above.
                         // For example, CASH gets success-colored text on a label01 tint, and
                         // UNKNOWN gets tertiary3 text on background3.
                         val color =
                             when (item.status) {
                                 ChequeSheetStatus.REGISTER -> AppTheme.palette.blue
                                 ChequeSheetStatus.REJECT -> AppTheme.palette.tertiary5
                                 ChequeSheetStatus.RETURN -> AppTheme.palette.tertiary5
                                 ChequeSheetStatus.HOLD -> AppTheme.palette.error
                                 ChequeSheetStatus.INTERBANK_BLOCK -> AppTheme.palette.error
                                 ChequeSheetStatus.CASH -> AppTheme.palette.success
                                 ChequeSheetStatus.PAY -> AppTheme.palette.tertiary5
                                 ChequeSheetStatus.USED -> AppTheme.palette.blue
                                 ChequeSheetStatus.INVALID -> AppTheme.palette.tertiary5
                                 ChequeSheetStatus.UNKNOWN -> AppTheme.palette.tertiary3
                                 ChequeSheetStatus.DIGITAL_REGISTERED -> AppTheme.palette.blue
                             }
                         Regular11(
                             text,
                             color = color
                         )
                     }
                 }
                 Row(
                     verticalAlignment = Alignment.CenterVertically
                 ) {
                     // The cheque number is interpolated into a fixed Persian label; an empty
                     // number still shows the label.
                     Bold12("شماره چک: ${item.number}", color = AppTheme.palette.tertiary4)
                     Spacer(Modifier.width(6.dp))
                     // The logo is a fixed drawable, the same for every item. Modifier order
                     // matters here: size and clip make a 40dp circle, and the later start padding
                     // then insets the image inside it by 10dp. The clipped circle stays 40dp
                     // while the drawing area narrows to 30dp on that side.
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

             // A 1dp full-width line in tertiary3 separates the header from the details.
             HorizontalDivider(
                 modifier = Modifier
                     .height(1.dp)
                     .fillMaxWidth(),
                 color = AppTheme.palette.tertiary3
             )

             //content
             Column(modifier = Modifier
                 .fillMaxWidth()
                 .padding(horizontal = 16.dp, vertical = 16.dp)
             ) {
                 // Every detail row places the value first and the label second. With
                 // SpaceBetween, the value sits at the start edge and the label at the end edge.
                 // The following rows add 12dp top padding for spacing; this first row relies on
                 // the column's 16dp padding.
                 Row(
                     modifier = Modifier.fillMaxWidth(),
                     horizontalArrangement = Arrangement.SpaceBetween,
                     verticalAlignment = Alignment.CenterVertically
                 ) {
                     // The sayad identifier is shown as-is, with no formatting or truncation, so a
                     // long value is limited only by the row width.
                     Regular12(item.sayadId, color = AppTheme.palette.tertiary4)
                     Regular12(stringResource(co.calrato.feature.cheque.R.string.sayad_id), color = AppTheme.palette.tertiary3)
                 }

                 Row(
                     modifier = Modifier
                         .fillMaxWidth()
                         .padding(top = 12.dp),
                     horizontalArrangement = Arrangement.SpaceBetween,
                     verticalAlignment = Alignment.CenterVertically
                 ) {
                     // The series number is also shown raw, next to its string-resource label.
                     Regular12(item.seriesNumber, color = AppTheme.palette.tertiary4)
                     Regular12(stringResource(co.calrato.feature.cheque.R.string.cheque_seri_number), color = AppTheme.palette.tertiary3)
                 }

                 Row(
                     modifier = Modifier
                         .fillMaxWidth()
                         .padding(top = 12.dp),
                     horizontalArrangement = Arrangement.SpaceBetween,
                     verticalAlignment = Alignment.CenterVertically
                 ) {
                     // The balance is a string formatted by toRialFormat before display. The label
                     // next to it is a literal rather than a string resource.
                     Regular12(item.balance.toRialFormat(), color = AppTheme.palette.tertiary4)
                     Regular12("مبلغ", color = AppTheme.palette.tertiary3)
                 }
             }
        }
    }
}

/**
 * The preview renders a sample HOLD sheet, so the badge shows the label02 tint with error-colored
 * text. It is wrapped in HamrahPlusTheme, and onMoreClick is left at its no-op default.
 */
@Preview
@Composable
fun CaItemsPreview() {
    HamrahPlusTheme {
        ChequeSheetItem(
            item = ChequeSheetsResponse(
                balance = "2222",
                changeStatusDate = "1403/06/15",
                description = "222",
                number = "0410",
                registerChequeDate = "1403/06/15",
                sayadId = "222222222222222222222222222",
                seriesNumber = "1111",
                status = ChequeSheetStatus.HOLD,
            )
        )
    }
}
