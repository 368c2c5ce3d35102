/*
 * Draws one bill from a list as a rounded, clickable card, and tapping anywhere on the card hands
 * the same bill back to the caller. The amount sits at the start edge. The bill type's title and
 * creation time, stacked above the type's circular icon, are pushed to the end edge. A preview
 * renders the card with sample data inside the app theme.
 */
package co.calrato.feature.bill.billListScreen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.BillType
import co.calrato.domain.model.bill.PaymentMethod
import co.calrato.domain.model.bill.PaymentStatus
import co.calrato.feature.bill.util.iconRes
import co.calrato.hamrahplus.designsystem.components.text.Medium10
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular8
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * onclickItem defaults to a no-op, so the card still takes taps and ripples even when no handler
 * is passed.
 */
@Composable
fun BillItem(
    modifier: Modifier = Modifier,
    bill: BillListResponse,
    onclickItem: (BillListResponse) -> Unit = {},
) {
    // The padding is chained after the caller's modifier, so the caller's modifiers apply first.
    // The border uses the same palette color as the container, so it does not stand out from the
    // fill.
    Card(
        onClick = { onclickItem(bill) },
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.palette.secondary1),
        border = BorderStroke(width = 0.5.dp, color = AppTheme.palette.secondary1)
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The amount has no weight, so the Row measures it first and the weighted inner row
            // only gets the width that is left over.
            Medium10(
                text = bill.amount.toRialFormat(),
                modifier = Modifier.padding(start = 16.dp)
            )
            // weight(1f) makes this row fill the leftover width, and Arrangement.End packs the
            // text column and icon against the end edge.
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Center,

                    ) {
                    Regular11(
                        text = bill.billType.title,
                        modifier = Modifier.padding(horizontal = 4.dp)

                    )
                    // creationTime is shown exactly as stored, with no formatting applied here.
                    Regular8(
                        text = bill.creationTime,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = AppTheme.palette.tertiary3
                    )
                }
                // Padding comes after clip, so the 10dp start inset falls inside the 50dp circle
                // and leaves the image a 40dp-wide area. The null contentDescription makes
                // accessibility services skip the icon.
                Image(
                    painter = painterResource(id = bill.billType.iconRes()),
                    contentDescription = null,
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                        .padding(start = 10.dp)
                )

            }
        }
    }
}

/**
 * The sample bill passes null for sourceNumber, and BillItem never reads that field.
 */
@Preview
@Composable
fun BillItemPreview() {
    HamrahPlusTheme {
        BillItem(
            bill = BillListResponse(
                id = 1,
                payId = "123456789",
                creationTime = "1402/10/04 10:20",
                amount = "448200",
                billType = BillType.MOBILE_PHONE,
                paymentMethod = PaymentMethod.CARD,
                paymentStatus = PaymentStatus.PAID,
                referralNumber = "123456789",
                sourceNumber = null
            )
        )
    }
}
