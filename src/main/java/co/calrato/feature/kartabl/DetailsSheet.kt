/*
 * Renders a bottom sheet with the details of one kartabl entry, built only from display strings
 * the caller has already formatted. DetailsSheet hands showSheet and onDismiss to Sheet. Inside
 * it, DetailBottomSheet shows a fixed list of labelled rows under a composite header. Two buttons
 * below the list send share and receipt-download clicks back out through callbacks. The composable
 * holds no state of its own, so what it shows changes only when the caller recomposes it with new
 * arguments.
 */
package co.calrato.feature.kartabl

import androidx.annotation.DrawableRes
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.calrato.hamrahplus.designsystem.components.baseSheet.detailBottomSheet.DetailBottomSheet
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.confirmationForm.DetailItemUiModel
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * showSheet is passed straight to Sheet and never changed here, so the caller controls visibility.
 * The header parameter replaces only the title above the status row. The status pill, fixed title,
 * icon and divider are always drawn.
 */
@Deprecated(
    message = """
    Created a new one with the new way for showing a sheet, refer to the KartablDetail composable from 
    "co.calrato.feature.kartabl.sheet" package
""",
)
@Composable
fun DetailsSheet(
    showSheet: Boolean = true,
    onDismiss: () -> Unit = {},
    isLoading: Boolean = false,
    header: @Composable () -> Unit = { DefaultDetailSheetHeader() },
    status: String,
    kartablId: String,
    kartablAmount: String,
    notes: String,
    sourceAccountNumber: String,
    @DrawableRes sourceAccountIconRes: Int,
    destinationAccountNumber: String,
    @DrawableRes destinationAccountIconRes: Int,
    destinationAccountOwnerName: String,
    trackingNumber: String,
    attachmentFileName: String? = null,
    attachmentFileUrl: String? = null,
    kartablCreationDate: String,
    kartablExpirationDate: String,
    lastKartablStatusDate: String,
    onShareClick: () -> Unit = {},
    onDownloadReceiptClick: () -> Unit = {},
) {
    // Sheet gets onDismiss as its onClose. The content below stacks in order: the detail list, a
    // 20.dp gap, the button row, then a 60.dp gap.
    Sheet(
        onClose = onDismiss,
        showSheet = showSheet,
    ) {
        // main content
        var detailModifier = Modifier.padding(horizontal = 10.dp)
        // Builds eleven rows in a fixed order. Each label is the localized string with ":" put in
        // front, so a label "X" becomes ":X". The amount is wrapped in a fixed escaped prefix and
        // suffix. Only the two account rows carry an icon, at 36.dp. The attachment row falls back
        // to R.string.no_attachment when attachmentFileName is null.
        DetailBottomSheet(
            modifier = detailModifier,
            items = listOf(
                DetailItemUiModel(
                    key = ":${stringResource(R.string.kartabl_id)}",
                    value = kartablId,
                ),
                DetailItemUiModel(
                    key = ":${stringResource(R.string.kartabl_amount)}",
                    value = "\u200F$kartablAmount \u0631\u06CC\u0627\u0644 ",
                ),
                DetailItemUiModel(
                    key = ":${stringResource(R.string.notes)}",
                    value = notes,
                ),
                DetailItemUiModel(
                    key = ":${stringResource(R.string.source_account_number)}",
                    value = sourceAccountNumber,
                    iconRes = sourceAccountIconRes,
                    iconSize = 36.dp,
                ),
                DetailItemUiModel(
                    key = ":${stringResource(R.string.destination_account_number)}",
                    value = destinationAccountNumber,
                    iconRes = destinationAccountIconRes,
                    iconSize = 36.dp,
                ),
                DetailItemUiModel(
                    key = ":${stringResource(R.string.destination_account_owner_name)}",
                    value = destinationAccountOwnerName,
                ),
                DetailItemUiModel(
                    key = ":${stringResource(R.string.tracking_number)}",
                    value = trackingNumber,
                ),
                DetailItemUiModel(
                    key = ":${stringResource(R.string.attachment)}",
                    value = if (attachmentFileName == null) stringResource(R.string.no_attachment) else attachmentFileName,
                ),
                DetailItemUiModel(
                    key = ":${stringResource(R.string.creation_date)}",
                    value = kartablCreationDate,
                ),
                DetailItemUiModel(
                    key = ":${stringResource(R.string.kartabl_expiration_date)}",
                    value = kartablExpirationDate,
                ),
                DetailItemUiModel(
                    key = ":${stringResource(R.string.kartabl_last_status_date)}",
                    value = lastKartablStatusDate,
                ),
            ),
            isLoading = isLoading,
            header = {
                Column {
                    // The caller's header is drawn first, above the status row and divider, so a
                    // custom header adds a title rather than removing the rest.
                    header()
                    // The inner Row has weight(1f), so it takes all width the status pill leaves.
                    // That pushes the title and icon to the end side and leaves no spare space for
                    // SpaceBetween to share out.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // status
                        Box(
                            modifier = Modifier
                                .background(
                                    color = Color(121, 132, 161, 100),
                                    shape = RoundedCornerShape(12.dp),
                                )
                                .padding(
                                    horizontal = 10.dp,
                                    vertical = 1.dp,
                                ),
                        ) {
                            // The enclosing Box draws the pill. Color takes 0–255 channels here,
                            // so an alpha of 100 is about 39% opacity. The pill has 12.dp corners,
                            // and padding comes after background, so the padding sits inside the
                            // tinted area. The status text is shown as given, at 14.sp.
                            Text(
                                text = status,
                                color = AppTheme.palette.tertiary5,
                                fontSize = 14.sp,
                            )
                        }

                        // Arrangement.End keeps the title and icon together at the far end of the
                        // width this row got from weight(1f).
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .padding(0.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A literal title rather than a string resource, so unlike the row
                            // labels it does not follow the app's localization.
                            Bold14(
                                text = "انتقال وجه",
                                color = AppTheme.palette.tertiary4,
                            )
                            // contentDescription is passed as null in the second position, so
                            // accessibility services skip this icon. tint = Color.Unspecified
                            // keeps the drawable's own colours. The Color.Transparent circular
                            // background draws nothing visible.
                            Icon(
                                painter = painterResource(R.drawable.ic_sepah),
                                null,
                                modifier = Modifier
                                    .size(50.dp)
                                    .background(
                                        color = Color.Transparent,
                                        shape = CircleShape,
                                    ),
                                tint = Color.Unspecified,
                            )
                        }
                    }

                    // A 1.dp full-width line that separates the header block from the detail rows.
                    HorizontalDivider(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth(),
                        color = AppTheme.palette.tertiary3,
                    )
                }
            },
        )

        // Vertical gap between the detail list and the action buttons.
        Spacer(Modifier.height(20.dp))
        // action buttons
        Row(
            modifier = Modifier.padding(horizontal = 10.dp),
        ) {
            // Both buttons use weight(1f), so they split the row width equally. Each applies its
            // 10.dp horizontal padding before weight. With the row's own 10.dp, that leaves 20.dp
            // from the sheet edge to each outer button and 20.dp between the two buttons.
            SecondaryButton(
                text = "اشتراک گذاری",
                onClick = onShareClick,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f),
                icon = {
                    Icon(
                        painterResource(R.drawable.share_fat_line_icon),
                        null,
                        tint = AppTheme.palette.onSecondary,
                    )
                },
            )
            // Only forwards the click to onDownloadReceiptClick, which defaults to a no-op. What
            // counts as a receipt and how it is fetched are left to the caller.
            SecondaryButton(
                text = "دریافت رسید",
                onClick = onDownloadReceiptClick,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f),
                icon = {
                    Icon(
                        painterResource(R.drawable.ic_download),
                        null,
                        tint = AppTheme.palette.onSecondary,
                    )
                },
            )
        }

        // Bottom space under the buttons, so they do not sit flush against the sheet's lower edge.
        Spacer(Modifier.height(60.dp))
    }
}

/** The sheet's default title row. */
@Composable
private fun DefaultDetailSheetHeader() = Bold14(text = "جزئیات", color = AppTheme.palette.tertiary4)

// Preview
@Composable
@Preview(name = "White Theme", locale = "fa", showSystemUi = true, showBackground = true)
@PreviewLightDark
@PreviewDynamicColors
@PreviewFontScale
private fun Preview() {
    // Wrapped in HamrahPlusTheme so the AppTheme.palette colours used above render with the app
    // theme across the light/dark, dynamic-colour and font-scale preview variants.
    HamrahPlusTheme {
        // Sets attachmentFileName, so the attachment row shows the file name instead of the
        // no_attachment fallback. All callbacks and onDismiss keep their no-op defaults.
        // attachmentFileUrl stays null.
        DetailsSheet(
            showSheet = true,
            status = "در حال پرداخت",
            kartablId = "۲۱۳۱۵۴۱۲۴۵۸۹",
            kartablAmount = "۹۸۶,۹۸۷,۰۰۰",
            notes = ".............................................................................................",
            sourceAccountNumber = "۰۳۶۳۰۳۰۳۰۳۰۳۰۴۰۴",
            sourceAccountIconRes = R.drawable.ic_sepah,
            destinationAccountNumber = "۰۴۰۴۰۳۰۳۰۳۰۳۶۰۳",
            destinationAccountIconRes = R.drawable.ic_sepah,
            destinationAccountOwnerName = "کاربر نمونه",
            trackingNumber = "۰۱۲۳۴۵۶۷۸",
            attachmentFileName = "invoice1.pdf",
            kartablCreationDate = "۲ اردیبهشت ۱۴۰۴",
            kartablExpirationDate = "۲ اردیبهشت ۱۴۰۴",
            lastKartablStatusDate = "۱۵ اردیبهشت ۱۴۰۴",
        )
    }
}
