/*
 * Holds shared composable lambdas for the transferred-cheque detail sheet as fields of one object,
 * so every caller gets the same instance rather than a new lambda. dragHandle styles the sheet's
 * handle, lazyItemContent draws a header row with a divider for a lazy list item, and
 * previewDetailSheet renders ChequeTransferredDetailSheet from a fixed cheque. None of them hold
 * state.
 */
package co.calrato.feature.cheque.transferredCheque

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.cheque.TransferredChequeResponse
import co.calrato.domain.model.cheque.TransferredChequeStatus
import co.calrato.domain.model.cheque.TransferredChequeType
import co.calrato.feature.cheque.R
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal object ChequeTransferredDetailSheetSingletons {
    /**
     * The handle is 50dp wide in the tertiary3 palette color, the same as the handle in
     * ChequeTransferredMoreSheetSingletons.
     */
    val dragHandle = @Composable {
        BottomSheetDefaults.DragHandle(
            width = 50.dp,
            color = AppTheme.palette.tertiary3
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed straight in as the content of a lazy list
     * item. It reads no item data, so every item it is used for shows the same header.
     */
    val lazyItemContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Arrangement.End packs the text, spacer and logo against the end edge of the
            // full-width row. The padding calls add 16dp above and 21dp on each side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 21.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                Bold12(
                    text = stringResource(R.string.cheque_sayadi),
                    color = AppTheme.palette.tertiary4
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Modifiers apply in order: the 38dp box is clipped to a circle first, then the
                // 10dp start padding narrows the drawn logo to 28dp inside that circle. The null
                // contentDescription makes accessibility services skip the image.
                Image(
                    modifier = Modifier
                        .size(38.dp)
                        .clip(CircleShape)
                        .padding(start = 10.dp),
                    painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.logo_sepah_light),
                    contentDescription = null
                )
            }

            // Padding comes before height, so the divider takes 9dp in total: 8dp of space above a
            // 1dp line.
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(1.dp)
                    .fillMaxWidth(),
                color = AppTheme.palette.tertiary2
            )
        }
    }

    /**
     * Builds a TransferredChequeResponse with CASH status and CURRENT_CHEQUE type and passes it to
     * ChequeTransferredDetailSheet.
     */
    internal val previewDetailSheet: @Composable () -> Unit = {
        ChequeTransferredDetailSheet(
            cheque = TransferredChequeResponse(
                amount = "15000000",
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
            ),)
    }
}
