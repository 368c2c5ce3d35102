/*
 * Shows a modal bottom sheet with the details of one transaction: a header whose title and icon
 * tint depend on whether it is a deposit, then amount, date and description rows.
 * TransactionDetailSheet composes nothing unless the caller passes isVisible true and a non-null
 * model. Dismiss requests go to onDismissed, so the caller owns visibility and must change those
 * inputs itself. The preview builds a sample model, shows the sheet state once in a
 * LaunchedEffect, and wraps the sheet in the app theme and main surface.
 */
package co.calrato.hamrahplus.designsystem.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.toRialFormat
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.statement.RecentTransactionModel
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun TransactionDetailSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    transactionModel: RecentTransactionModel?,
    isVisible: Boolean = false,
    onDismissed: () -> Unit = {},
) {
    // Both checks gate the whole sheet, and the null check lets transactionModel be smart-cast to
    // non-null inside this block; when either fails, nothing is composed at all.
    if (isVisible && transactionModel != null) {
        // The empty dragHandle lambda means no handle is drawn, and the container takes its color
        // from the theme palette.
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = {}
        ) {
            // Items appear in this order: header, amount, date, description.
            LazyColumn {
                item {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // With Arrangement.End the title and the icon sit together at the end
                        // edge, the title first.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The same isDeposit flag picks this title and the icon tint below:
                            // true selects the deposit text, false the withdrawal text.
                            Bold14(if (transactionModel.isDeposit) "واریز به حساب" else "برداشت از حساب")

                            // Deposits are tinted with the success color and withdrawals with the
                            // error color; the icon resource is the same in both cases.
                            val color = if (transactionModel.isDeposit) AppTheme.palette.success else AppTheme.palette.error
                            Icon(
                                painter = painterResource(R.drawable.ic_inout),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(30.dp)
                                    .background(
                                        color = Color.Transparent,
                                        shape = CircleShape
                                    ),
                                tint = color
                            )
                        }
                        // The 21dp horizontal inset matches the padding of the rows below.
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .padding(horizontal = 21.dp)
                                .height(1.dp)
                                .fillMaxWidth(),
                            color = AppTheme.palette.tertiary2
                        )
                    }
                }
                item {
                    // The amount is not shown raw; it goes through toRialFormat first.
                    ItemInfo(
                        modifier = Modifier.padding(horizontal = 21.dp),
                        key = "مبلغ",
                        value = transactionModel.amount.toRialFormat(),
                    )
                }
                item {
                    // The date is shown exactly as stored in the model, with no formatting here.
                    ItemInfo(
                        modifier = Modifier.padding(horizontal = 21.dp),
                        key = "تاریخ",
                        value = transactionModel.date,
                    )
                }
                item {
                    // SpaceBetween, combined with the weighted description, keeps the label at the
                    // far side and gives the description all the remaining width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 21.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The weight lets long descriptions wrap inside the remaining width
                        // instead of pushing the label out; text past three lines is cut with an
                        // ellipsis.
                        Regular12(
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .weight(1f),
                            text = transactionModel.description, color = AppTheme.palette.tertiary4,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )

                        // This label has no weight, so it keeps its natural width beside the
                        // description.
                        Regular12(
                            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
                            text = "توضیحات",
                            color = AppTheme.palette.tertiary3
                        )

                    }
                }
            }
            // The spacer sits after the list inside the sheet and adds 36dp below the last row.
            Spacer(Modifier.height(36.dp))
        }
    }
}

@Composable
fun TransactionDetailSheetPreview() {
    val state = rememberModalBottomSheetState()
    // Keying on Unit runs the effect only once, on first composition, calling the suspending
    // show() on the remembered state.
    LaunchedEffect(Unit) {
        state.show()
    }
    HamrahPlusTheme {
        MainSurface {
            // Passing isVisible true with a non-null model satisfies the gate; onDismissed keeps
            // its empty default, so dismissing here never changes the inputs that keep the sheet
            // composed.
            TransactionDetailSheet(
                sheetState = state, transactionModel = RecentTransactionModel(
                    "222",
                    true,
                    "500000",
                    "1402/03/15",
                    5000.0,
                    250002,
                    "2012",
                    "توضیحات تراکنش در این قسمت قرار میگیرد و ممکن است طولانی باشد",
                    "202020"
                ),
                isVisible = true
            )
        }
    }
}
