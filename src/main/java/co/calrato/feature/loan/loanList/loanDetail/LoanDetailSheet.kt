/*
 * Shows one loan in a modal bottom sheet. It merges fields from a LoanResponse (number, type,
 * state, amount, dates, installment count) with figures from a LoanDetailResponse (owner, paid,
 * unpaid and overdue counts and sums, settlement, discount, penalty, reference numbers). The
 * caller controls visibility: the sheet is composed only while isVisible is true, and a dismiss
 * request only calls onDismissed, so the caller has to set isVisible to false itself. While
 * isLoading is true the body is just a loading indicator. Once it is false, the body is a header
 * row followed by a fixed sequence of label and value rows in a lazy list.
 */
package co.calrato.feature.loan.loanList.loanDetail

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.loan.LoanDetailResponse
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.feature.loan.loanList.LoanStatusItem
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.loading.AppLoading
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Both models are required even though the loading branch never reads them, so a caller still
 * waiting for loanDetail must pass some instance anyway. isLoading defaults to true, so a caller
 * that omits it sees only the spinner. sheetState defaults to a freshly remembered state; passing
 * one in lets the caller show or hide the sheet through that state.
 */
@Suppress("ParamsComparedByRef")
@Composable
fun LoanDetailSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    isLoading: Boolean = true,
    loan: LoanResponse,
    loanDetail: LoanDetailResponse,
    onDismissed: () -> Unit = {},
) {
    // When isVisible becomes false, the ModalBottomSheet is removed from composition at once. Any
    // hide animation has to be started by the caller through sheetState before it changes the
    // flag.
    if (isVisible) {
        // The drag handle slot gets an empty Spacer, so no default handle is drawn. The two
        // ModalBottomSheetProperties flags are passed by position, both as true.
        ModalBottomSheet(
            onDismissRequest = { onDismissed() },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { Spacer(Modifier) },
            properties = ModalBottomSheetProperties(true, true),
        ) {
            // Center alignment positions the loading indicator in the middle of the sheet. The
            // LazyColumn branch is placed by the same Box.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The two branches exclude each other: while isLoading is true no row is composed,
                // so no field of loan or loanDetail is read in that state.
                if (isLoading) AppLoading(modifier = Modifier.padding(vertical = 16.dp))
                else
                    LazyColumn {
                        item {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The header uses the same 21dp horizontal inset as the divider
                                // and every ItemInfo row, so their left and right edges line up.
                                Row(
                                    modifier =
                                        Modifier.fillMaxWidth()
                                            .padding(top = 16.dp)
                                            .padding(horizontal = 21.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Both inner rows take weight 1f, so they split the header
                                    // width equally. On a 360dp-wide sheet, 360 − 2×21 = 318dp,
                                    // which gives each half 159dp before its own 8dp padding. The
                                    // loan state is drawn at the start of the left half.
                                    Row(
                                        modifier = Modifier.weight(1f).padding(8.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) { LoanStatusItem(loan.state) }
                                    Row(
                                        modifier = Modifier.weight(1f).padding(8.dp),
                                        horizontalArrangement = Arrangement.End,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // The type text is followed by the same drawable for every
                                        // loan, clipped to a 40dp circle. Its contentDescription
                                        // is null, so accessibility services treat the image as
                                        // decorative.
                                        Bold14(loan.type.value)
                                        Image(
                                            painter = painterResource(R.drawable.ic_sepah),
                                            contentDescription = null,
                                            modifier = Modifier.size(40.dp).clip(CircleShape),
                                        )
                                    }
                                }
                                // A 1dp full-width divider in the palette's tertiary2 color
                                // separates the header from the field rows. It sits inside the
                                // same lazy item as the header.
                                HorizontalDivider(
                                    modifier =
                                        Modifier.padding(horizontal = 21.dp).height(1.dp).fillMaxWidth(),
                                    color = AppTheme.palette.tertiary2,
                                )
                            }
                        }
                        // Each field is its own lazy item with no key, so items are identified by
                        // position. The order of these item blocks is the order on screen, and
                        // adding a row in the middle shifts the position of every row after it.
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "شماره تسهیلات",
                                loan.loanNumber,
                                showSpacer = true,
                            )
                        }
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "نام صاحب تسهیلات",
                                loanDetail.ownerFullName,
                                showSpacer = true,
                            )
                        }
                        // Money values from both models go through toRialFormat before display.
                        // The counts and dates are shown without that formatting.
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "مبلغ تسهیلات",
                                loan.amount.toRialFormat(),
                                showSpacer = true,
                            )
                        }
                        // beginDate and endDate are handed to ItemInfo unchanged, so whatever text
                        // format the LoanResponse carries is shown as is.
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "تاریخ اعطای تسهیلات",
                                loan.beginDate,
                                showSpacer = true,
                            )
                        }
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "تاریخ اتمام اقساط",
                                loan.endDate,
                                showSpacer = true,
                            )
                        }
                        // payNumber, loanNumber and countOfMaturedUnpaid are passed without
                        // conversion, while countOfPaid and countOfUnpaid go through toString. The
                        // models therefore carry these counts in different types.
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "تعداد اقساط",
                                loan.payNumber,
                                showSpacer = true,
                            )
                        }
                        // toString gives plain digits, for example 12 becomes "12", with none of
                        // the grouping applied to the amounts.
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "تعداد اقساط پرداخت شده",
                                loanDetail.countOfPaid.toString(),
                                showSpacer = true,
                            )
                        }
                        // Paid and unpaid rows come in count and amount pairs, all taken from
                        // loanDetail.
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "مبلغ اقساط پرداخت شده",
                                loanDetail.totalPaidAmount.toRialFormat(),
                                showSpacer = true,
                            )
                        }
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "تعداد اقساط باقی مانده",
                                loanDetail.countOfUnpaid.toString(),
                                showSpacer = true,
                            )
                        }
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "مبلغ اقساط باقی مانده",
                                loanDetail.totalUnpaidAmount.toRialFormat(),
                                showSpacer = true,
                            )
                        }
                        // The overdue installment count is read straight from loanDetail. Unlike
                        // the paid and unpaid counts, it is not converted with toString.
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "تعداد اقساط پرداخت نشده و سررسید گذشته",
                                loanDetail.countOfMaturedUnpaid,
                                showSpacer = true,
                            )
                        }
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                " مبلغ اقساط پرداخت  نشده و سررسید گذشته",
                                loanDetail.totalMaturedUnpaidAmount.toRialFormat(),
                                showSpacer = true,
                            )
                        }
                        // The settlement amount and the discount come next, both formatted with
                        // toRialFormat.
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "مبلغ پرداختی به شرط تسویه",
                                loanDetail.totalSettlementAmount.toRialFormat(),
                                showSpacer = true,
                            )
                        }
                        item {
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "مبلغ تخفیف به شرط تسویه",
                                loanDetail.discount.toRialFormat(),
                                showSpacer = true,
                            )
                        }
                        // This row passes no showSpacer, so it uses ItemInfo's default. It is the
                        // only row drawn in the palette's error color.
                        item {
                            // valueTextColor overrides only the value's color. The label keeps
                            // ItemInfo's own styling.
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "مبلغ جریمه",
                                loanDetail.penalty.toRialFormat(),
                                valueTextColor = AppTheme.palette.error,
                            )
                            // This 4dp Spacer shares the item with the penalty row, so it always
                            // scrolls with that row and adds a fixed gap before the next field.
                            Spacer(Modifier.size(4.dp))
                        }
                        item {
                            // cbLoanNumber may be null; in that case the row shows "-" instead of
                            // an empty value, so the row is always drawn.
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "شماره اختصاصی بانک مرکزی",
                                loanDetail.cbLoanNumber ?: "-",
                                showSpacer = true,
                            )
                        }
                        // The last row passes showSpacer = false, so no divider is drawn under
                        // the end of the list.
                        item {
                            // A null automaticPaymentAccountNumber shows "-" as well, matching the
                            // central bank number row above.
                            ItemInfo(
                                Modifier.padding(horizontal = 21.dp),
                                "شماره سپرده پرداخت خودکار",
                                loanDetail.automaticPaymentAccountNumber ?: "-",
                                showSpacer = false,
                            )
                        }
                        item {}
                    }
            }
        }
    }
}

@Suppress("ParamsComparedByRef")
@Preview(showBackground = true, backgroundColor = 0xFFFF, uiMode = UI_MODE_NIGHT_NO)
@Preview(showBackground = true, backgroundColor = 0x000000, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun LoanDetailSheetPreview() {
    HamrahPlusTheme {
    }
}
