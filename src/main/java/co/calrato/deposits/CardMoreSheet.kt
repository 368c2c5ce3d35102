/*
 * Shows a bottom sheet of actions for one card: its number split into groups of four, sharing the
 * number, a favorite toggle, first-PIN setup, blocking, changing the second password, and a
 * dynamic-password toggle. The sheet keeps no state of its own. Visibility, the card model and the
 * loading flag all come from the caller, and most actions are passed back through callback
 * parameters. MenuItemRowWithSwitch draws the two toggle rows and shows a spinner in place of the
 * switch while a change is pending. shareText hands the card number to the system share chooser.
 */
package co.calrato.deposits

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.sheetsItem.MenuItemRow
import co.calrato.hamrahplus.designsystem.components.switch_.SwitchIndicator
import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * The context parameter defaults to the composition's local context and is used only by the share
 * row. All other actions go out through the callbacks, so the caller decides what blocking or
 * changing a PIN actually does.
 */
@Composable
fun CardMoreSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    cardModel: CardModel?,
    isVisible: Boolean = false,
    onDismissed: () -> Unit = {},
    onFavoriteChanged: (String, Boolean) -> Unit = { _, _ -> },
    onBlockCard: () -> Unit = {},
    onChangeSecondPassword: () -> Unit = {},
    onChangeDynamicPasswordStatus: (Boolean) -> Unit = {},
    context: Context = LocalContext.current,
    changingPinState: Boolean = false,
    onFirstPinChangeClick : () -> Unit = {}
) {
    // The sheet is composed only when both checks pass. The card fields below are then read
    // without null checks, relying on the smart cast from this condition.
    if (isVisible && cardModel != null) {
        // A dismiss request only calls onDismissed. The sheet never sets isVisible to false
        // itself, so the caller must do that or the sheet stays composed. The empty dragHandle
        // removes the default handle.
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = {}
        ) {
            LazyColumn {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The number is chunked into groups of four and joined with dashes. For
                        // example, "1111222233334444" becomes "1111 - 2222 - 3333 - 4444". A
                        // length that is not a multiple of four leaves a shorter last group.
                        SmallTextButton(
                            Modifier.padding(horizontal = 16.dp),
                            colors = ButtonDefaults.textButtonColors(
                                AppTheme.palette.primary.copy(alpha = 0.2f),
                                AppTheme.palette.primary
                            ),
                            shape = RoundedCornerShape(8.dp),
                            text = cardModel.number.chunked(4).joinToString(" - "),
                            enable = true,
                            textStyle = AppTheme.typography.semiBoldMedium
                        )
                    }
                }
                item {
                    // Sharing sends the raw number without the dash separators. It calls shareText
                    // directly instead of going through a caller callback.
                    MenuItemRow(
                        title = "اشتراک گذاری شماره کارت",
                        icon = painterResource(R.drawable.copy_in_sheet),
                        onClick = { shareText(context, cardModel.number) }
                    )
                    HorizontalDivider(color = AppTheme.palette.tertiary2)
                }

                item {

                    // The callback receives the card number along with the requested state, so the
                    // caller can tell which card changed. The switch only shows the new state once
                    // the caller passes a model with an updated isFavorite.
                    MenuItemRowWithSwitch(
                        text = "اضافه به موردعلاقه ها",
                        icon = painterResource(R.drawable.ic_deposit_star_outline),
                        checked = cardModel.isFavorite,
                        onCheckedChange = { onFavoriteChanged.invoke(cardModel.number, it) },
                    )
                    HorizontalDivider(color = AppTheme.palette.tertiary2)
                }


                item {
                    MenuItemRow(
                        title = "تعیین رمز اول کارت",
                        icon = painterResource(R.drawable.ic_change_first_pin),
                        enable = true,
                        onClick = onFirstPinChangeClick
                    )
                    HorizontalDivider(color = AppTheme.palette.tertiary2)
                }
                item {
                    MenuItemRow(
                        title = "مسدودی کارت",
                        icon = painterResource(R.drawable.ic_blocking_card),
                        enable = true,
                        onClick = onBlockCard
                    )
                    HorizontalDivider(color = AppTheme.palette.tertiary2)
                }
                item {
                    MenuItemRow(
                        title = "تغییر رمز دوم کارت",
                        icon = painterResource(R.drawable.key),
                        enable = false,
                        onClick = onChangeSecondPassword
                    )
                    HorizontalDivider(color = AppTheme.palette.tertiary2)
                }
                item {

                    // The callback gets only the requested state. While changingPinState is true,
                    // this row shows a spinner instead of the switch, so a second toggle cannot be
                    // sent until the caller clears the flag.
                    MenuItemRowWithSwitch(
                        text = "فعال\u200cسازی/غیرفعالسازی رمز پویا",
                        icon = painterResource(R.drawable.dynamic_pin_state),
                        checked = cardModel.otpActivated,
                        onCheckedChange = { onChangeDynamicPasswordStatus.invoke(it) },
                        isLoading = changingPinState
                    )
                }
            }
        }
    }
}

/**
 * The row is a fixed 52dp high and controlled by the caller. It shows whatever checked value it is
 * given and reports the opposite value when tapped.
 */
@Composable
fun MenuItemRowWithSwitch(
    text: String,
    icon: Painter,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isLoading: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While loading, the label and icon are hidden as well, leaving only the spinner in the
        // row.
        if (isLoading) {
            CircularProgressIndicator(color = AppTheme.palette.primary)

        } else {
            SwitchIndicator(
                modifier = Modifier
                    .clickable {
                        // The click handler sits on the indicator alone, not on the whole row, and
                        // sends the inverted value. For example, checked = false sends true.
                        onCheckedChange.invoke(!checked)
                    }
                    .size(45.dp,22.dp),
                checked = checked
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // Weight 1 lets the label take the remaining width, which pushes the icon to the
                // end of the inner row.
                Medium12(
                    text = text,
                    modifier = Modifier
                        .weight(1f),
                    color = Color.White,
                )
                Spacer(Modifier.width(8.dp))
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(19.dp),
                    tint = AppTheme.palette.tertiary3
                )
            }
        }
    }
}

/**
 * The plain-text ACTION_SEND intent is wrapped in a chooser titled with title, so the user picks
 * any app that accepts text/plain. The title defaults to the card-number label.
 */
fun shareText(context: Context, text: String, title: String = "شماره کارت") {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    context.startActivity(Intent.createChooser(intent, title))
}

@Preview(locale = "fa", device = Devices.PIXEL_3)
@Composable
private fun PreviewSheet() {
    HamrahPlusTheme {

    }
}
