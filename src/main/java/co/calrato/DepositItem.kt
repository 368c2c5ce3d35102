/*
 * Renders one deposit account as a card. Along the top are a status badge, a type label and an
 * overflow button; the account number sits in the centre; along the bottom are a balance toggle
 * and a services button. The balance stays behind a fixed label until the refresh button is
 * pressed, which reports the account number to the caller and flips saved state so the formatted
 * balance shows. Callers get the account number for refresh and services taps and the whole model
 * for the overflow tap. The card loads no data itself, and DepositStatusBadge colours itself from
 * the status it is given.
 */
package co.calrato

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.Wallpapers
import androidx.compose.ui.unit.dp

import co.calrato.deposits.R as coR
import co.calrato.deposits.asColor
import co.calrato.deposits.asStringRes
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.model.deposit.DepositType
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Light9
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.components.text.Regular9
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

import java.text.NumberFormat
import java.util.Locale

/**
 * The card has no size of its own beyond its content. The modifier supplies it, for example the
 * fixed 110dp height in the preview, and the inner Box fills it so the top and bottom rows can pin
 * to the edges.
 */
@Composable
fun DepositItem(
    modifier: Modifier = Modifier,
    deposit: DepositModel,
    onClickServices: (String) -> Unit = {},
    onRefreshBalance: (String) -> Unit = {},
    onClickMore: (DepositModel) -> Unit = {},
){
    // rememberSaveable keeps the shown or hidden choice across recreation such as rotation. Only
    // the refresh button writes it, and it is only ever set to true here, so once revealed the
    // balance stays visible.
    val refreshAnimation = rememberSaveable { mutableStateOf(false) }
     val formattedBalance=remember(deposit.balance) {
        // Locale.US fixes comma grouping and Latin digits whatever the device locale, so the
        // preview in "fa" still shows "1,000,000". Keyed on balance, this block reruns only when
        // the balance string changes.
        val formatter = NumberFormat.getNumberInstance(Locale.US)
        // balance is a String; an empty or non-numeric value is shown as it is. For example
        // "1000000" becomes "1,000,000".
        val balance = deposit.balance.toBigDecimalOrNull()
        if (balance == null) deposit.balance else formatter.format(balance)
    }
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2)
    ) {
        // Center alignment places the account number in the middle, while the two Rows override it
        // with their own TopCenter and BottomCenter alignment.
        Box(modifier=Modifier.fillMaxSize(),contentAlignment = Alignment.Center){
            Row(
                modifier=Modifier.fillMaxWidth().align(alignment = Alignment.TopCenter),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DepositStatusBadge(
                    modifier = Modifier.padding(start=12.dp),
                    depositStatus = deposit.depositStatus
                )
                Row (horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically){
                    Light9(
                        text = stringResource(deposit.typeRes),
                        color = AppTheme.palette.tertiary4
                    )
                    // Passes the whole model, unlike the other two callbacks, which pass only
                    // deposit.number.
                    IconButton(onClick = { onClickMore(deposit) }) {
                        Icon(
                            imageVector = Icons.Filled.MoreVert,
                            contentDescription = null,
                            tint = AppTheme.palette.tertiary
                        )
                    }
                }
            }
            Bold16(text = deposit.number, color = AppTheme.palette.tertiary5)

            Row(
                modifier=Modifier.fillMaxWidth().align(alignment = Alignment.BottomCenter).padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ){
                // spacedBy(0.dp) leaves no gap between the refresh icon and the text beside it.
                Row (
                    horizontalArrangement = Arrangement.spacedBy(0.dp,alignment = Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // The callback runs before the state flips, so the balance text appears at
                    // once with whatever balance the model holds now. A new value shows only when
                    // the caller supplies a new deposit, which recomputes formattedBalance.
                    IconButton(onClick = { onRefreshBalance(deposit.number);refreshAnimation.value=true }) {
                         Icon(
                            imageVector = Icons.Filled.Refresh,
                            contentDescription = null,
                            tint = AppTheme.palette.tertiary3,
                        )
                    }
                    // Animates between the fixed label when false and the balance string when
                    // true. The balance resource takes formattedBalance as its format argument.
                    AnimatedContent(refreshAnimation.value) {
                        if(it){
                            Regular14(text= stringResource(id = coR.string.balance, formattedBalance), color = AppTheme.palette.tertiary3)
                        }else{
                            Bold12(text = "مشاهده موجودی", color = AppTheme.palette.tertiary3)
                        }
                    }
                }

                // Reports only the account number. Opening any services menu is left to the
                // caller.
                SmallTextButton(
                    text = "خدمات حساب",
                    rightIcon = painterResource(R.drawable.ic_arrow_down),
                    onClick = { onClickServices(deposit.number) },
                    colors = ButtonDefaults.textButtonColors(contentColor = AppTheme.palette.primary)
                )
            }

        }


    }
}

/**
 * Two previews of the same content, the second in night mode, both using a Persian locale so the
 * right-to-left layout can be checked.
 */
@Preview(
    showBackground = true, locale = "fa", showSystemUi = false,
    wallpaper = Wallpapers.NONE, device = Devices.DEFAULT
)
@Preview(
    showBackground = true, locale = "fa", showSystemUi = false,
    wallpaper = Wallpapers.NONE, device = Devices.DEFAULT, uiMode = UI_MODE_NIGHT_YES
)
@Composable
private fun DepositItemPreview() {
    // The balance here is numeric, so the formatting path is exercised. An IBAN number is set, but
    // the card never displays it.
    val deposit = DepositModel(
        typeRes = DepositType.JARI_ACCOUNT.asStringRes(),
        depositStatus = DepositStatus.OPEN,
        balance = "1000000",
        number = "1234567890",
        ibanNumber = "546346345335415"
    )
    HamrahPlusTheme {
        DepositItem(
            modifier = Modifier.fillMaxWidth().height(110.dp),
            deposit = deposit,
        )
    }
}


@Composable
fun DepositStatusBadge(
    modifier: Modifier = Modifier,
    depositStatus: DepositStatus,
) {
    // The badge uses the status colour at 20% alpha for the pill background and at full strength
    // for the text, so each status gets a matching light fill and solid label.
    Surface(
        modifier = modifier,
        color = depositStatus.asColor().copy(alpha = .2f),
        shape = CircleShape
    ) {
        Box(
            modifier = Modifier.padding(vertical = 4.dp, horizontal = 10.dp),
            contentAlignment = Alignment.Center
        ) {
            Regular9(
                text = stringResource(id = depositStatus.asStringRes()),
                color = depositStatus.asColor(),
            )
        }
    }
}
