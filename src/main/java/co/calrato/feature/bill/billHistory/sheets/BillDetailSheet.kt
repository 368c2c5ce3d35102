/*
 * Shows one bill's details in a modal bottom sheet. The sheet has a header with a payment-status
 * badge, the bill type's title and icon, then three label/value rows for amount, creation time and
 * referral number, separated by dividers. The caller controls the sheet through two flags: it is
 * composed only while isVisible is true, and it shows a spinner instead of the details while
 * isLoading is true. Dismiss requests are passed on through onDismissed. Every value is read
 * straight from the passed bill, and the row labels come from string resources.
 */
package co.calrato.feature.bill.billHistory.sheets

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.PaymentStatus
import co.calrato.feature.bill.R
import co.calrato.feature.bill.util.iconRes
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * isLoading defaults to true, so a caller that passes only a bill sees the spinner and never the
 * details. sheetState defaults to a freshly remembered state, so a caller that wants to drive the
 * sheet's animation must pass in a hoisted one.
 */
@Composable
fun BillDetailSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    isLoading: Boolean = true,
    bill: BillListResponse,
    onDismissed: () -> Unit = {},
) {
    // When isVisible is false, nothing is composed. onDismissRequest only forwards to onDismissed,
    // so taking the sheet out of composition after a dismiss is left to the caller through
    // isVisible.
    if (isVisible)
        ModalBottomSheet(
            onDismissRequest = {
                onDismissed()
            },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = {},
            properties = ModalBottomSheetProperties(
                true,
                true
            ),
            content = {
                if (isLoading)
                    CircularProgressIndicator()
                else {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 32.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Arrangement.End plus a title weighted to take all leftover width sets
                        // the header layout. The badge sits at the start edge, the title fills the
                        // middle with its text aligned to the end, and the icon closes the row.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Box(
                                modifier = Modifier
                                    .background(AppTheme.palette.green, RoundedCornerShape(40))
                                    .padding(horizontal = 16.dp, vertical = 8.dp)
                            ) {

                                // Only PaymentStatus.PAID gets the first label. Every other status
                                // value falls through to the second label.
                                Regular11(
                                    text = if (bill.paymentStatus == PaymentStatus.PAID) "پرداخت موفق" else "پرداخت ناموفق",
                                    color = AppTheme.palette.tertiary4
                                )
                            }


                            // weight(1f) makes the title absorb the remaining row width, which is
                            // what pushes the badge to the far start edge.
                            Regular14(
                                text = bill.billType.title,
                                modifier = Modifier.weight(1f),
                                color = AppTheme.palette.tertiary4,
                                textAlign = TextAlign.End
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // iconRes supplies the drawable id for the bill type. Padding comes
                            // after size and clip, so the 10dp start inset is taken out of the
                            // 40dp circle and shrinks the painted image instead of widening the
                            // row.
                            Image(
                                painter = painterResource(bill.billType.iconRes()),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(40.dp).clip(CircleShape)
                                    .padding(start = 10.dp),
                            )

                        }
                        // This divider is given a 2dp height to set the header apart; the dividers
                        // between the detail rows below use 1dp.
                        HorizontalDivider(
                            modifier = Modifier
                                .height(2.dp)
                                .fillMaxWidth(),
                            color = AppTheme.palette.tertiary3
                        )
                        // Each detail row emits the value first and its label second, and
                        // SpaceBetween pushes them to opposite edges. In a left-to-right layout,
                        // values therefore land on the left and labels on the right.
                        Row(
                            modifier = Modifier
                                .padding(8.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The amount goes through toRialFormat before display and is the only
                            // value drawn in the success colour; the other values use tertiary4.
                            Regular12(
                                text = bill.amount.toRialFormat(),
                                color = AppTheme.palette.success
                            )
                            Regular12(
                                text = stringResource(R.string.bill_amount),
                                color = AppTheme.palette.tertiary3
                            )
                        }
                        HorizontalDivider(
                            modifier = Modifier
                                .height(1.dp)
                                .fillMaxWidth(),
                            color = AppTheme.palette.tertiary2
                        )

                        Row(
                            modifier = Modifier
                                .padding(8.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // creationTime is shown exactly as the bill carries it, with no
                            // parsing or formatting here, so the text on screen follows whatever
                            // format the data layer delivers.
                            Regular12(
                                text = bill.creationTime,
                                color = AppTheme.palette.tertiary4
                            )
                            Regular12(
                                text = stringResource(R.string.time_and_date),
                                color = AppTheme.palette.tertiary3
                            )
                        }
                        HorizontalDivider(
                            modifier = Modifier
                                .height(1.dp)
                                .fillMaxWidth(),
                            color = AppTheme.palette.tertiary2
                        )
                        Row(
                            modifier = Modifier
                                .padding(8.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // referralNumber is likewise shown as a raw string; an empty value
                            // leaves only the label visible in this row.
                            Regular12(
                                text = bill.referralNumber,
                                color = AppTheme.palette.tertiary4
                            )
                            Regular12(
                                text = stringResource(R.string.referral_number),
                                color = AppTheme.palette.tertiary3
                            )
                        }

                        // The bottom spacer keeps the last row clear of the sheet's lower edge.
                        Spacer(modifier = Modifier.height(15.dp))

                    }
                }

            }
        )
}


@Preview(
    showBackground = true,
)
@Composable
fun BillDetailSheetPreview() {
    HamrahPlusTheme {
    }
}
