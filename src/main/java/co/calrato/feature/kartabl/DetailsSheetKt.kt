/*
 * Builds a sample details bottom sheet from fixed data. The sheet has a status header, a list of
 * labelled values and a row of two equal-width buttons underneath. detailsSheetContent composes
 * the sheet and passes statusRow into the header slot. The button icons come from shareButtonIcon
 * and downloadButtonIcon. These properties are declared further down, which works because the
 * lambda reads them only when it runs during composition, after the object has finished
 * initialising. Nothing here reads or changes any state.
 */
package co.calrato.feature.kartabl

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.calrato.hamrahplus.designsystem.components.baseSheet.detailBottomSheet.DetailBottomSheet
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.confirmationForm.DetailItemUiModel
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Each composable lambda is stored as a property, so every use shares one instance instead of
 * building a new lambda.
 */
object `ComposableSingletons$DetailsSheetKt` {
    /**
     * Draws nothing, so it can fill a composable slot that must be supplied but should stay empty.
     */
    internal val detailsSheetEmpty: @Composable (() -> Unit) = {
    }

    /**
     * Share glyph at 20dp with the theme's tertiary4 tint. Its null contentDescription means
     * accessibility services skip it.
     */
    internal val shareIcon : @Composable (() -> Unit) = {
        Icon(painter = painterResource(R.drawable.ic_share), contentDescription = null,modifier = Modifier.size(20.dp), tint = AppTheme.palette.tertiary4)
    }

    /**
     * Same as the share icon, but the download glyph is drawn at 18dp.
     */
    internal val downloadIcon : @Composable (() -> Unit) = {
        Icon(painter = painterResource(R.drawable.ic_download), contentDescription = null,modifier = Modifier.size(18.dp), tint = AppTheme.palette.tertiary4)
    }

    internal val detailsSheetContent: @Composable (() -> Unit) = {
        Column (

        ){
            // Each key is a localized label with a colon prepended. The two account-number rows
            // also show a 36dp icon beside the value. The unnamed false compiles only because
            // modifier is DetailBottomSheet's first parameter and that boolean is its second.
            // Reordering those parameters would break the call or silently change what false
            // means.
            DetailBottomSheet(
                modifier = Modifier.padding(horizontal = 10.dp),
                false,
                items = listOf(
                    DetailItemUiModel(key = ":" + stringResource(R.string.kartabl_id), value = "234564"),
                    DetailItemUiModel(key = ":" + stringResource(R.string.kartabl_amount), value = "‏3,000,000,000 ریال "),
                    DetailItemUiModel(key = ":" + stringResource(R.string.notes), value = "63"),
                    DetailItemUiModel(key = ":" + stringResource(R.string.source_account_number), value = "03612587696966", iconRes = R.drawable.hamrahplus_logo, iconSize = 36.dp),
                    DetailItemUiModel(key = ":" + stringResource(R.string.destination_account_number), value = "IR678603612587696966", iconRes = R.drawable.hamrahplus_logo, iconSize = 36.dp),
                    DetailItemUiModel(key = ":" + stringResource(R.string.destination_account_owner_name), value = "شرکت نمونه"),
                    DetailItemUiModel(key = ":" + stringResource(R.string.tracking_number), value = "54545"),
                    DetailItemUiModel(key = ":" + stringResource(R.string.attachment), value = stringResource(R.string.no_attachment)),
                    DetailItemUiModel(key = ":" + stringResource(R.string.creation_date), value = "1404/05/12, 14:58"),
                    DetailItemUiModel(key = ":" + stringResource(R.string.kartabl_expiration_date), value = "1404/05/12, 14:58"),
                    DetailItemUiModel(key = ":" + stringResource(R.string.kartabl_last_status_date), value = "1404/05/01, 10:03"),
                ),
                header = statusRow)
            Spacer(modifier = Modifier.height(20.dp))
            // Both buttons use weight(1F), so they split the row's inner width equally. For
            // example, a 400dp row minus 10dp of padding on each side leaves 380dp, so each button
            // gets 190dp. After its own 10dp side padding, each button is 170dp wide.
            Row (modifier = Modifier.padding(horizontal = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                // The text literal is passed directly rather than through a string resource.
                SecondaryButton(text = "اشتراک گذاری", onClick = {}, icon = shareButtonIcon, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1F) )

                SecondaryButton(text = "دریافت رسید", onClick = {}, icon = downloadButtonIcon, modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1F) )
            }
        }
    }

    internal val shareButtonIcon : @Composable (() -> Unit) = {
        Icon(painter = painterResource(R.drawable.ic_share), contentDescription = null,modifier = Modifier.size(20.dp), tint = AppTheme.palette.tertiary4)
    }

    internal val downloadButtonIcon : @Composable (() -> Unit) = {
        Icon(painter = painterResource(R.drawable.ic_download), contentDescription = null,modifier = Modifier.size(18.dp), tint = AppTheme.palette.tertiary4)
    }

// Status header shown above the detail items
internal val statusRow : @Composable (() -> Unit) = {
    Column {
        // The badge keeps its natural width at the start. The weighted inner row then takes all
        // the remaining width, which pushes the title and logo against the end edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The background is applied before the padding, so the rounded fill also covers the
            // padded area. Color(121, 132, 161, 100) uses the 0-255 integer channels, so its alpha
            // is 100/255, about 39% opacity.
            Box(
                modifier = Modifier
                    .background(color = Color(121,132,161, 100), shape = RoundedCornerShape(12.dp))
                    .padding(horizontal = 10.dp, vertical = 1.dp)
            ){
                Text("در حال انجام توسط سیستم", color = AppTheme.palette.tertiary5, fontSize = 14.sp)
            }


            // The end arrangement keeps the title and logo together at the end of the space this
            // row claims.
            Row (modifier = Modifier.weight(1F).padding(0.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically){
                Bold14("انتقال وجه", color = AppTheme.palette.tertiary4)
                // Color.Unspecified makes Icon skip tinting, so the drawable keeps its own colours
                // at 50dp.
                Icon(
                    painter = painterResource(id = R.drawable.ic_sepah),
                    contentDescription = null,
                    modifier = Modifier
                        .size(50.dp)
                        .background(Color.Transparent, CircleShape),
                    tint = Color.Unspecified)
            }

        }
        // A full-width 1dp line separates the header from the detail items below it.
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = AppTheme.palette.tertiary3
        )
    }

}
}
