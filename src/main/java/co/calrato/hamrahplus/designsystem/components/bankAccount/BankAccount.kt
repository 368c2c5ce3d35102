/*
 * Draws a tappable bank deposit card: a rounded, bordered box with a row holding the deposit
 * number, an optional second line and a bank logo, plus a star when the account is a favorite. The
 * caller supplies the text, the logo's drawable resource id and the click handler, and the
 * composable keeps no state. The row and the star are both children of one Box, pinned to its end
 * and start edges, so they share the same area. Colors come from AppTheme.palette and the logo
 * loads through Coil's AsyncImage.
 */
package co.calrato.hamrahplus.designsystem.components.bankAccount

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import co.calrato.hamrahplus.designsystem.components.text.Bold11
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

@Composable
fun BankAccount(
    modifier: Modifier = Modifier,
    depositNumber: String,
    rightIcon: Int = R.drawable.ic_sepah_trimmed,
    secondaryText: String? = "",
    isFavorite: Boolean = false,
    onClick: () -> Unit = {},
) {
    // One shape is shared by clip and border so the outline and the clipped click ripple follow
    // the same corners.
    val shape = RoundedCornerShape(10.dp)
    // Padding comes after clickable, so the padded margin also takes taps.
    Box(
        modifier = modifier
            .clip(shape)
            .background(Color.Transparent)
            .border(1.dp, AppTheme.palette.tertiary3, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    )
    {
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                .align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // End alignment keeps both text lines flush against the logo side of the row.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Bold14(depositNumber, color = AppTheme.palette.tertiary4)
                // Only null skips the second line; the default empty string still reaches Bold11.
                secondaryText?.let {
                    Bold11(it, color = AppTheme.palette.tertiary3) }

            }

            // The resource id is passed as Coil data and faded in through crossfade.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(rightIcon)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .background(Color.Transparent, CircleShape),
                filterQuality = FilterQuality.Medium
            )
        }

        if(isFavorite){

            // Color.Unspecified leaves the star drawable's own colors untinted.
            Icon(
                painterResource(R.drawable.icon_star),
                null,
                modifier = Modifier.size(16.dp).align(Alignment.CenterStart),
                tint = Color.Unspecified
            )
        }


    }
}


@Preview
@Composable
private fun BankAccountPreview() {
    HamrahPlusTheme {

        BankAccount(
            depositNumber = "۱۲۳۴۵۶۸۷۸۹",
            rightIcon = R.drawable.ic_melli_trimmed,
            isFavorite = true,
            secondaryText =  "کنار داشته ها"
        )
    }
}
