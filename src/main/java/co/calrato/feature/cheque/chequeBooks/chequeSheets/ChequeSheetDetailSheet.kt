/*
 * Shows the details of one cheque sheet in a modal bottom sheet, or a spinner while loading. The
 * caller owns all state. It passes in visibility, the loading flag and the cheque, and hears back
 * only through onDismissed. When content is shown, a lazy list draws a header row, made of a
 * status badge tinted by two exhaustive whens over ChequeSheetStatus plus the series number, and
 * then five label and value rows read straight from the cheque.
 */
package co.calrato.feature.cheque.chequeBooks.chequeSheets

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.cheque.ChequeSheetStatus
import co.calrato.domain.model.cheque.ChequeSheetsResponse
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Stateless. Every input comes from parameters. The default sheetState is remembered at this call
 * site, so a caller that needs to hide the sheet programmatically must pass its own state. The
 * cheque parameter has no default, so every caller must supply it, even if only as null.
 */
@Composable
fun ChequeSheetDetailSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    isLoading: Boolean = false,
    cheque: ChequeSheetsResponse?,
    onDismissed: () -> Unit = {},
) {
    // Nothing is composed unless both conditions hold. A null cheque hides the sheet even when
    // isVisible is true. Because of this, the spinner can only appear while a cheque is already
    // present, for example when details for a known sheet are being refreshed.
    if (isVisible && cheque != null) {
        // The sheet leaves the screen only when it leaves composition. Back press, outside click
        // and drag all end in onDismissed, so the caller should respond by clearing isVisible or
        // cheque, or the sheet stays shown.
        ModalBottomSheet(
            onDismissRequest = { onDismissed() },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            properties = ModalBottomSheetProperties(
                shouldDismissOnBackPress = true,
                shouldDismissOnClickOutside = true
            )
        ) {
            // The if and else here have no braces, so each branch is a single composable. Loading
            // replaces the whole list rather than overlaying it.
            if (isLoading)
                // Modifier order matters here. The 64dp padding is applied outside, and size then
                // fixes the spinner itself at 24dp.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(64.dp)
                        .size(24.dp),
                    color = AppTheme.palette.primary
                )
            else
                LazyColumn {
                    // The header is one lazy item, so the status row and the divider under it
                    // scroll together as a unit.
                    item {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // fillMaxWidth comes before the paddings, so the 16dp top and 21dp
                            // side insets are taken from the full sheet width. SpaceBetween then
                            // pushes the badge and the series group to opposite ends.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Status badge tinted by the cheque status
                                Box(
                                    modifier = Modifier
                                        .background(
                                            color = when (cheque.status) {
                                                // The when has no else branch, so adding a value to
                                                // ChequeSheetStatus breaks compilation here and in
                                                // the text color when below. Every status except
                                                // UNKNOWN uses a palette label color at 20% alpha,
                                                // while UNKNOWN uses the opaque background3. Several
                                                // statuses share a tint: REJECT, PAY, INVALID and
                                                // RETURN all use label05, and USED, REGISTER and
                                                // DIGITAL_REGISTERED all use label04.
                                                ChequeSheetStatus.CASH -> AppTheme.palette.label01.copy(
                                                    alpha = 0.2f
                                                )

                                                ChequeSheetStatus.USED -> AppTheme.palette.label04.copy(
                                                    alpha = 0.2f
                                                )

                                                ChequeSheetStatus.REGISTER -> AppTheme.palette.label04.copy(
                                                    alpha = 0.2f
                                                )

                                                ChequeSheetStatus.REJECT -> AppTheme.palette.label05.copy(
                                                    alpha = 0.2f
                                                )

                                                ChequeSheetStatus.HOLD -> AppTheme.palette.label02.copy(
                                                    alpha = 0.2f
                                                )

                                                ChequeSheetStatus.PAY -> AppTheme.palette.label05.copy(
                                                    alpha = 0.2f
                                                )

                                                ChequeSheetStatus.INVALID -> AppTheme.palette.label05.copy(
                                                    alpha = 0.2f
                                                )

                                                ChequeSheetStatus.INTERBANK_BLOCK -> AppTheme.palette.label02.copy(
                                                    alpha = 0.2f
                                                )

                                                ChequeSheetStatus.UNKNOWN -> AppTheme.palette.background3
                                                ChequeSheetStatus.RETURN -> AppTheme.palette.label05.copy(
                                                    alpha = 0.2f
                                                )

                                                ChequeSheetStatus.DIGITAL_REGISTERED -> AppTheme.palette.label04.copy(
                                                    alpha = 0.2f
                                                )
                                            },
                                            shape = RoundedCornerShape(6.dp)
                                        )
                                        .padding(horizontal = 8.dp, vertical = 4.dp)
                                ) {
                                    // The text color is paired with the badge tint above. For
                                    // example, CASH draws success text on label01 at 0.2 alpha,
                                    // and HOLD draws error text on label02. When a status changes
                                    // in one when, update the matching branch in the other to keep
                                    // the pair consistent.
                                    Regular11(
                                        text = cheque.status.persianTitle,
                                        color = when (cheque.status) {
                                            ChequeSheetStatus.CASH -> AppTheme.palette.success
                                            ChequeSheetStatus.USED -> AppTheme.palette.blue
                                            ChequeSheetStatus.REGISTER -> AppTheme.palette.blue
                                            ChequeSheetStatus.REJECT -> AppTheme.palette.tertiary5
                                            ChequeSheetStatus.HOLD -> AppTheme.palette.error
                                            ChequeSheetStatus.PAY -> AppTheme.palette.tertiary5
                                            ChequeSheetStatus.INVALID -> AppTheme.palette.tertiary5
                                            ChequeSheetStatus.INTERBANK_BLOCK -> AppTheme.palette.error
                                            ChequeSheetStatus.UNKNOWN -> AppTheme.palette.tertiary3
                                            ChequeSheetStatus.RETURN -> AppTheme.palette.tertiary5
                                            ChequeSheetStatus.DIGITAL_REGISTERED -> AppTheme.palette.blue
                                        }
                                    )
                                }
                                // The series number is shown here and again in its own info row
                                // further down, so both places read cheque.seriesNumber.
                                Row(
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Bold12(
                                        text = cheque.seriesNumber,
                                        color = AppTheme.palette.tertiary4
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    // Modifier order sets the result. size fixes a 38dp box, clip
                                    // rounds that full box to a circle, and the later start
                                    // padding of 10dp leaves a 28dp-wide area for the image
                                    // content inside the clipped circle.
                                    Image(
                                        painter = painterResource(R.drawable.logo_sepah_light),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(38.dp)
                                            .clip(CircleShape)
                                            .padding(start = 10.dp)
                                    )
                                }
                            }
                            // The divider sits in the Column, not in the padded Row, so it spans
                            // the full width without the 21dp side insets. It is 1dp tall, with an
                            // 8dp gap above it.
                            HorizontalDivider(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .height(1.dp)
                                    .fillMaxWidth(),
                                color = AppTheme.palette.tertiary2
                            )
                        }
                    }
                    // Each field is its own lazy item. The first uses a 26dp top gap to clear the
                    // divider, and the rest use 16dp. The labels are fixed string literals rather
                    // than resources.
                    item {
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 26.dp)
                                .padding(horizontal = 21.dp),
                            key = "شناسه صیاد",
                            value = cheque.sayadId,
                        )
                    }
                    item {
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "شماره سری چک",
                            value = cheque.seriesNumber,
                        )
                    }
                    // balance is formatted by toRialFormat before display. The other rows pass
                    // their cheque fields through unchanged.
                    item {
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "مبلغ",
                            value = cheque.balance.toRialFormat(),
                        )
                    }
                    item {
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "تاریخ صدور",
                            value = cheque.registerChequeDate,
                        )
                    }
                    // Only this last row adds 32dp of bottom padding, which leaves space below the
                    // final field at the end of the sheet. A new row appended after it should take
                    // over this bottom padding.
                    item {
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp, bottom = 32.dp)
                                .padding(horizontal = 21.dp),
                            key = "شرح",
                            value = cheque.description,
                        )
                    }
                }
        }
    }
}

/**
 * The preview is declared with the fa locale, so it resolves resources for that locale.
 */
@Preview(locale = "fa")
@Composable
private fun Preview() {
    HamrahPlusTheme {

    }
}
