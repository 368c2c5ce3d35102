/*
 * A snapping wheel picker: a LazyColumn shows visibleItemsCount text rows, fades its top and
 * bottom edges and draws two dividers around the middle slot. The height of one row is measured
 * from the rendered text and fed back into the list height, the content padding and the divider
 * offsets, so layout depends on a row reporting its size first. The index of the first visible
 * row, read in the latest items, is written to state.selectedItem.
 */
package co.calrato.hamrahplus.designsystem.components.datePicker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun Picker(
    modifier: Modifier = Modifier,
    items: List<String>,
    state: PickerState = rememberPickerState(),
    visibleItemsCount: Int = 5,
    initialSelectedIndex: Int = 0,
) {
    // Clamps the starting row into the list, so 7 with 5 items becomes 4; an empty list gives an
    // empty range, which coerceIn rejects by throwing, so items must be non-empty.
    // rememberLazyListState uses this value only when it is first created, so later changes to it
    // do not scroll the list.
    val initialIndex = remember(items, initialSelectedIndex) { initialSelectedIndex.coerceIn(items.indices) }
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    // Starts at 0, so the list height, padding and divider offsets are all zero until a row
    // reports its size.
    val itemHeightPixels = remember { mutableIntStateOf(0) }
    val itemHeightDp = pixelsToDp(itemHeightPixels.intValue)
    val fadingEdgeGradient = remember {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.5f to Color.Black,
            1f to Color.Transparent,
        )
    }
    // With a 40dp row and 5 visible rows this gives 2 padding rows, an 80dp padding, a 200dp list
    // and dividers at 80dp and 120dp; an even count such as 4 also gives 2 padding rows.
    val paddingItemCount = (visibleItemsCount / 2)
    val halfVisibleItemsHeightDp: Dp = (itemHeightDp * paddingItemCount)


    // This works only because the content padding equals paddingItemCount rows. The first emission
    // reports the starting row, and an out-of-range index yields null. The row is read in the
    // current items, which change with the other wheels (a year's months).
    val currentItems = rememberUpdatedState(items)
    // Keyed on listState alone, so a new items list does not restart the collector;
    // distinctUntilChanged skips rewrites of an unchanged pair.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex to currentItems.value }
            .distinctUntilChanged()
            .collect { (index, list) ->
                state.selectedItem = list.getOrNull(index)
            }
    }

    // TopStart makes the divider offsets count from the top edge of the list.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeightDp * visibleItemsCount)
                .fadingEdge(fadingEdgeGradient),
            state = listState,
            contentPadding = PaddingValues(vertical = halfVisibleItemsHeightDp),
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
        ) {
            // Rows are identified only by position, with no keys.
            items(items.size) { index ->
                val item = items[index]
                Regular12(
                    item,
                    modifier = Modifier
                        .onSizeChanged { itemHeightPixels.intValue = it.height }
                        .padding(8.dp),
                    color = AppTheme.palette.tertiary4,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier
                .offset {
                    IntOffset(x = 0, y = halfVisibleItemsHeightDp.roundToPx())
                }
                .padding(horizontal = 8.dp),
            thickness = 1.dp,
            color = AppTheme.palette.primary,
        )

        HorizontalDivider(
            modifier = Modifier
                .offset {
                    // The second divider is one measured row below the first, using raw pixels so
                    // it matches the row height without a dp round trip.
                    IntOffset(x = 0, y = halfVisibleItemsHeightDp.roundToPx() + itemHeightPixels.intValue)
                }
                .padding(horizontal = 8.dp),
            thickness = 1.dp,
            color = AppTheme.palette.primary,
        )
    }
}

/**
 * Converts with the density of the current composition.
 */
@Composable
private fun pixelsToDp(pixels: Int): Dp {
    val density = LocalDensity.current
    return with(density) { pixels.toDp() }
}

/**
 * One PickerState is kept per call site for as long as it stays in the composition.
 */
@Composable
fun rememberPickerState() = remember { PickerState() }

@Preview(
    device = Devices.AUTOMOTIVE_1024p,
    widthDp = 720,
    heightDp = 300,
    showSystemUi = true,
)
@Composable
private fun PickerPreview() {
    HamrahPlusTheme {
    }
}

/**
 * Offscreen compositing keeps the DstIn blend to the list's own pixels rather than whatever is
 * drawn behind it.
 */
private fun Modifier.fadingEdge(brush: Brush) = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        // DstIn keeps the content only as far as the gradient is opaque, so rows stay fully
        // visible at the middle and fade to nothing at both edges.
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }
