/*
 * Draws one contact destination as a bordered, rounded card in Jetpack Compose. The title,
 * reference number and an asynchronously loaded icon are grouped at the end edge, and a "more"
 * icon sits at the start edge. Taps on the card go to onclickDestination, and taps on the more
 * icon go to onclickMore; both callbacks default to doing nothing. A sample function wraps one
 * mobile destination in the app theme at a fixed width.
 */
package co.calrato.feature.contact.contactDestinationsList

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.contact.ContactDestinations
import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.hamrahplus.designsystem.components.contact.calculateContactDestinationIcon
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

@Composable
fun DestinationItem(
    modifier: Modifier = Modifier,
    contactDestination: ContactDestinations,
    onclickDestination: () -> Unit = {},
    onclickMore: () -> Unit = {},
) {
    // Border comes before clickable and padding, so the ripple covers the whole bordered area and
    // the 16dp padding lies inside both the border and the click target.
    Box(
        modifier = modifier
            .border(
                border = BorderStroke(1.dp, AppTheme.palette.tertiary1),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable(onClick = onclickDestination)
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The icon depends on both the destination type and its reference number, and whatever
        // this returns is handed to Coil as the image request data below.
        val icon = calculateContactDestinationIcon(
            type = contactDestination.type,
            number = contactDestination.refNumber
        )
        val refNumber = contactDestination.refNumber
        // CenterEnd here and CenterStart on the more icon follow the layout direction, so the two
        // groups always sit at opposite edges of the same Box.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // End alignment keeps the title and the number flush against the edge next to the
            // icon.
            Column(horizontalAlignment = Alignment.End) {
                Regular14(
                    text = contactDestination.title,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                    color = AppTheme.palette.tertiary4
                )
                // The two padding calls add together: 8dp on each side plus 4dp on top, which
                // separates the number from the title.
                Bold12(
                    text = refNumber,
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 0.dp)
                        .padding(top = 4.dp),
                    color = AppTheme.palette.tertiary3
                )
            }
            // The null content description marks the icon as decorative, and crossfade fades it in
            // once the load finishes.
            AsyncImage(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(24.dp),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(icon)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                filterQuality = FilterQuality.Medium
            )
        }
        // This icon has its own clickable inside the clickable card, so a tap here is consumed by
        // onclickMore and does not also reach onclickDestination.
        Icon(
            painter = painterResource(id = R.drawable.ic_more),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterStart)
                .clickable(onClick = onclickMore),
            tint = AppTheme.palette.tertiary1,
        )
    }
}


/**
 * requiredWidth fixes the width at 400dp, so the start and end groups render visibly apart.
 */
@Composable
fun ContactItemPreview() {
    HamrahPlusTheme {
        Box(modifier = Modifier.requiredWidth(400.dp)) {
            DestinationItem(
                contactDestination = ContactDestinations(
                    id = 1,
                    title = "شماره موبایل",
                    refNumber = "09000000000",
                    type = ContactDestinationsType.BILL_MOBILE,
                )
            )
        }

    }
}
