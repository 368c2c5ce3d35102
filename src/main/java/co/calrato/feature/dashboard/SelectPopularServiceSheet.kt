/*
 * Renders a scrollable sheet of services as bordered, clickable cards, each showing a title and an
 * icon placed toward the end side. SelectPopularServiceSheet hands each list element to
 * HorizontalServicesItem along with one shared click callback. The card sends the tapped item and
 * its isPopular flag back through that callback. The same flag switches the border and title
 * colors between primary and tertiary palette entries.
 */
package co.calrato.feature.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.model.ServiceItemUi
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * The callback defaults to a no-op, so the sheet can be shown without handling taps.
 */
@Composable
fun SelectPopularServiceSheet(
    modifier: Modifier = Modifier,
    services: List<ServiceItemUi>,
    onClickService: (ServiceItemUi, Boolean) -> Unit = { _, _ -> },
) {
    // Fills the space it is given, with 24dp padding at the sides, 20dp at top and bottom, and a
    // 12dp gap between entries.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This item emits no content, but it is still an entry, so spacedBy puts a 12dp gap before
        // the first card.
        item {
        }
        // No key is given, so items are tracked by position in the list.
        items(services) {
            HorizontalServicesItem(services = it, onClickService = onClickService)
        }
    }
}

@Composable
fun HorizontalServicesItem(
    modifier: Modifier = Modifier,
    services: ServiceItemUi,
    onClickService: (ServiceItemUi, Boolean) -> Unit = { _, _ -> },
) {
    // One shape is shared by clip and border, so the click ripple and the outline follow the same
    // 10dp corners.
    val shape = RoundedCornerShape(10.dp)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = shape)
            .background(
                color = Color.Transparent,
            )
            .border(
                width = 1.dp,
                color = if (services.isPopular) AppTheme.palette.primary else AppTheme.palette.tertiary3,
                shape = shape
            )
            .clickable {
                // The second argument is always the item's own isPopular value.
                onClickService(services, services.isPopular)
            }
            .padding(horizontal = 8.dp, vertical = 8.dp),

        ) {
        // Aligned CenterEnd inside the Box, so the text and icon sit at the end side: right in
        // left-to-right layouts, left in right-to-left ones.
        Row(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .align(alignment = Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                horizontalAlignment = Alignment.End
            ) {
                // Non-popular titles use tertiary4, a different entry from the tertiary3 border.
                Bold14(
                    text = stringResource(services.titleRes),
                    color = if (services.isPopular) AppTheme.palette.primary else AppTheme.palette.tertiary4,
                )
            }
            // Tint is Unspecified, so the drawable keeps its own colors. The null description lets
            // screen readers skip the icon and rely on the title.
            Icon(
                painter = painterResource(services.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .background(Color.Transparent, shape = CircleShape),
                tint = Color.Unspecified
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The single item is popular, so the preview shows the primary-colored border and title.
    SelectPopularServiceSheet(
        services = listOf(
            ServiceItemUi(
                provider = DomainServiceItemProvider.GiveBackCheque,
                titleRes = co.calrato.hamrahplus.designsystem.R.string.service_cheque_giveback,
                iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.give_back_cheque,
                isPopular = true,
            )
        )
    )
}
