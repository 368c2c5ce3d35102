/*
 * Draws a themed Material 3 dropdown popup whose body is either a centered loading indicator or a
 * scrollable column of text items, followed by two previews for those two states. The caller owns
 * the expanded flag and hears about selection and dismissal through callbacks. Picking an item
 * does not close the menu by itself, so the caller must set expanded to false in onItemSelected,
 * as the first preview does. Everything inside the popup is forced to right-to-left layout,
 * whatever direction the surrounding screen uses.
 */
package co.calrato.hamrahplus.designsystem.components.dropdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import co.calrato.hamrahplus.designsystem.components.loading.AppLoading
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Shows the menu only while expanded is true. Tapping an item passes that item's exact string to
 * onItemSelected, so two equal strings cannot be told apart by the caller.
 */
@Composable
fun AppDropdownMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    items: List<String>,
    onItemSelected: (String) -> Unit,
    width: Dp? = null,
    offset: DpOffset = DpOffset.Zero,
    anchorBounds: Rect? = null,
    isLoading: Boolean = false
) {
    // Nothing is composed while collapsed, so the scroll state remembered below is dropped and the
    // list starts back at the top each time the menu opens.
    if (!expanded) return

    // With no width, the caller's modifier is used unchanged and the menu sizes itself to its
    // content.
    val menuModifier = if (width != null) modifier.width(width) else modifier

    val scrollState = rememberScrollState()

    val shape = RoundedCornerShape(12.dp)

    val backgroundColor = AppTheme.palette.background2

    // A focusable popup takes input focus away from the screen beneath it while it is open.
    val popupProperties = PopupProperties(
        focusable = true,
    )

    DropdownMenu(
        modifier = menuModifier,
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        properties = popupProperties,
        offset = offset,
        shape = shape,
        containerColor = backgroundColor
    ) {
        // Menu content is always laid out right-to-left
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The 56dp minimum keeps room for the loading indicator even with an empty list. The
            // 280dp cap makes the Column scroll once items outgrow it: at the default 48dp item
            // height plus 8dp on the first item, six items need 296dp and scroll.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp, max = 280.dp),
                contentAlignment = Alignment.Center
            ) {
                // While loading, the items are not shown at all, so no selection can happen.
                if (isLoading) {
                    AppLoading(modifier = Modifier.align(Alignment.Center))
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The index is only used to give the first item 4dp of vertical padding.
                        // The other items get none.
                        items.forEachIndexed { index, itemText ->
                            DropdownMenuItem(
                                text = {
                                    Box(
                                        modifier = Modifier.fillMaxWidth(),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        // Under RTL, start is the right edge, so TextAlign.Start
                                        // right-aligns the text and the 4dp end padding lands on
                                        // its left side.
                                        Text(
                                            text = itemText,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(
                                                    start = 0.dp,
                                                    top = 0.dp,
                                                    end = 4.dp,
                                                    bottom = 0.dp
                                                ),
                                            textAlign = TextAlign.Start,
                                            color = AppTheme.palette.tertiary5,
                                        )
                                    }
                                },
                                onClick = { onItemSelected(itemText) },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = 8.dp,
                                        vertical = if (index == 0) 4.dp else 0.dp
                                    ),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * expanded starts false and nothing here sets it true, so the early return leaves this preview
 * empty.
 */
@Preview(showBackground = true)
@Composable
private fun AppDropdownMenuPreview() {
    HamrahPlusTheme {
        val options = listOf("گزینه ۱", "گزینه ۲", "گزینه ۳")
        val expanded = remember { mutableStateOf(false) }
        val selected = remember { mutableStateOf("گزینه ۱") }
        AppDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            items = options,
            onItemSelected = {
                selected.value = it
                expanded.value = false
            },
            width = 200.dp,
            offset = DpOffset.Zero,
        )
    }
}

/**
 * expanded starts true with isLoading set, so this preview shows only the indicator in the
 * 56dp-minimum box. The options list is never drawn.
 */
@Preview(showBackground = true)
@Composable
private fun AppDropdownMenuIsLoadingPreview() {
    HamrahPlusTheme {
        val options = listOf("گزینه ۱", "گزینه ۲", "گزینه ۳")
        val expanded = remember { mutableStateOf(true) }
        AppDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            items = options,
            onItemSelected = {
                expanded.value = false
            },
            width = 200.dp,
            offset = DpOffset.Zero,
            isLoading = true
        )
    }
}
