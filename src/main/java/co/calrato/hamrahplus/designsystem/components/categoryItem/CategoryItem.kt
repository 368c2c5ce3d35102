/*
 * Draws one service category as a rounded card: a header row with the category's title and icon,
 * then a horizontally scrolling row of service tiles built from the category's items. The tile row
 * is forced right-to-left inside its own composition-local scope, while the header follows the
 * surrounding layout direction. Tapping a tile passes that item's provider to the caller's
 * callback, which defaults to doing nothing, so the card holds no state of its own.
 */
package co.calrato.hamrahplus.designsystem.components.categoryItem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.hamrahplus.designsystem.components.serviceItem.innerShadow
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.model.ServiceCategoryUi
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Stateless, so the caller owns the category data and decides what a tile tap does. The callback
 * receives only the item's provider, not the whole UI item.
 */
@Composable
fun CategoryItem(
    modifier: Modifier = Modifier,
    serviceCategory: ServiceCategoryUi,
    onclickService: (DomainServiceItemProvider) -> Unit = {},
) {
    // Modifier order matters: the 16dp horizontal padding comes before background, so the card is
    // inset 16dp from each side. imePadding comes after it, so keyboard insets grow the card's
    // inside rather than the outer margin.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .background(AppTheme.palette.background2, RoundedCornerShape(16.dp))
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // ---------- Title + Icon ----------
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With End arrangement in a left-to-right layout, the text comes first and the icon
            // lands at the right edge. In a right-to-left ambient layout, both End and the child
            // order flip.
            Bold14(
                stringResource(serviceCategory.titleRes),
                Modifier.padding(end = 8.dp),  // text then space then icon → icon on the right
                color = AppTheme.palette.primary
            )
            // Null contentDescription leaves the icon out of accessibility, so the title text
            // alone describes the header.
            Icon(
                painter = painterResource(serviceCategory.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(start = 0.dp),
                tint = AppTheme.palette.primary
            )
        }

         //------ Horizontal services list (scrollable), laid out right-to-left ------
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Under the forced RTL direction, the first tile sits at the right. Its edge is 16dp
            // of outer padding plus 8dp of content padding, so 24dp in from the card's right edge.
            // Tiles are 10dp apart and scroll toward the left.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                contentPadding = PaddingValues(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // No key is given, so tiles are tracked by position. Reordering the list
                // recomposes tiles by index rather than moving them.
                items(serviceCategory.items) { item ->
                    Column(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 72.dp)
                            .sizeIn(maxWidth = 100.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onclickService(item.provider) }
                            .padding(vertical = 4.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The color is read during composition, so the drawBehind lambda only
                        // captures a plain Color value. Clip comes before drawBehind, so the
                        // filled rect takes the 12dp rounded corners.
                        val backgroundColor = AppTheme.palette.background1
                        // Only the icon box gets a fixed size; the rest sizes itself
                        Box(
                            modifier = Modifier
                                .size(60.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .drawBehind { drawRect(backgroundColor) }
                                .innerShadow(
                                    shape = RoundedCornerShape(12.dp),
                                    color = Color.Unspecified,
                                    offsetX = 4.dp,
                                    offsetY = 0.dp,
                                    spread = 2.dp
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // Unspecified tint makes Material3 Icon draw the painter's own colors
                            // instead of tinting it to a single color.
                            Icon(
                                painter = painterResource(id = item.iconRes),
                                contentDescription = null,
                                modifier = Modifier.size(32.dp),
                                tint = Color.Unspecified
                            )
                        }
                        // The tile is at least 72dp and at most 100dp wide. The fixed 60dp icon
                        // box never sets the width, so long titles widen the tile up to 100dp and
                        // then wrap, with at most 2 lines.
                        Text(
                            text = stringResource(id = item.titleRes),
                            color = AppTheme.palette.tertiary4,
                            textAlign = TextAlign.Center,
                            maxLines = 2,
                            style = AppTheme.typography.semiBoldSmall,
                        )
                    }
                }
            }
        }
    }
}

@Preview(name = "Light", showBackground = true)
@Composable
private fun CategoryItemPreview() {

    HamrahPlusTheme {
    }
}
