/*
 * Draws a clickable rounded card that lists labeled values under a header row. The header puts an
 * optional "more" button and a caller-supplied badge on one side, and the title with a small image
 * on the other. A divider follows, then one ItemInfo row for each key/value pair. The card ends
 * with either a divided action row or plain bottom spacing, depending on showBottomActions.
 */
package co.calrato.hamrahplus.designsystem.components.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

@Composable
fun ItemInfoCard(
    modifier: Modifier = Modifier,
    title: String = "",
    @DrawableRes rightIconRes: Int = R.drawable.ic_sepah,
    showBottomActions: Boolean = false,
    showMoreButton: Boolean = true,
    badge: @Composable () -> Unit = {},
    twoSideItems: List<Pair<String, String>> = emptyList(),
    onMoreClick: () -> Unit = {},
    onClick: () -> Unit = {},
    bottomActions: @Composable (RowScope.() -> Unit) = {},
) {
    // The whole card fires onClick. fillMaxWidth is chained after the caller's modifier, so the
    // card takes the full available width even when a narrower modifier is passed in.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.palette.background2
        ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // This group is sized to its content. The more button is composed only when
            // showMoreButton is true, and the badge always follows it, even when the default empty
            // badge draws nothing.
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                if (showMoreButton) {
                    // The more button has its own onMoreClick handler, separate from the card's
                    // onClick.
                    IconButton(onClick = onMoreClick) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_more),
                            contentDescription = null,
                            tint = AppTheme.palette.tertiary4
                        )
                    }
                }
                badge()
            }
            // weight(1f) gives this group all the width the left group leaves over. spacedBy with
            // Alignment.End packs the title and image against the end edge with 8dp between them,
            // so a short title does not drift toward the middle.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 21.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Bold14(title)

                val context = LocalContext.current
                // The drawable id is loaded through Coil's ImageRequest instead of painterResource
                // and is drawn at a fixed 24dp with high filter quality.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(rightIconRes).build(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    filterQuality = FilterQuality.High
                )

            }

        }
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = AppTheme.palette.tertiary2
        )
        // Each pair becomes one row, with first as the key and second as the value. For example,
        // listOf("Amount" to "500") gives a single row keyed "Amount". An empty list leaves the
        // divider followed directly by the bottom section.
        twoSideItems.forEach { item ->
            ItemInfo(
                modifier = Modifier.padding(horizontal = 21.dp),
                key = item.first, value = item.second
            )
        }
        // bottomActions is composed only when this flag is true. Otherwise it is ignored and a
        // 16dp spacer keeps the gap below the last item.
        if (showBottomActions) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(
                        top = 16.dp
                    )
                    .height(1.dp)
                    .fillMaxWidth(),
                color = AppTheme.palette.tertiary2
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = bottomActions
            )
        } else {
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * These properties swap Pair's order: left returns second and right returns first.
 */
val Pair<String, String>.left: String get() = second
val Pair<String, String>.right: String get() = first


@Preview
@Composable
private fun ItemInfoCardPreview() {
    HamrahPlusTheme {

    }
}
