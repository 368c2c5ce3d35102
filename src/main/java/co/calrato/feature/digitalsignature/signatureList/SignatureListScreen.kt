/*
 * Shows a signature history list built from the view model's `items` and `header` flows, with a
 * collapsed mode and an expanded mode. Collapsed mode shows the header, a "see all" row and the
 * last five items in reverse order. Expanded mode hides the header and slides in a list of every
 * item. One boolean flag switches between the modes; it can be owned by the caller or kept
 * locally, and both the back gesture and the "see all" click write to it. A keyed effect grows the
 * expanded list from five rows to all rows after a delay, then scrolls it to the top.
 */
package co.calrato.feature.digitalsignature.signatureList

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.digitalsignature.component.TopContainer
import co.calrato.hamrahplus.designsystem.components.card.ItemInfoCard
import co.calrato.hamrahplus.designsystem.components.chip.Badge
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

import kotlinx.coroutines.delay

/**
 * `topContent` replaces the view model's header when given. `externalShowAll` lets a parent read
 * and drive the expanded flag; without it, a local flag is used.
 */
@Composable
fun SignatureListScreen(
    model: SignatureListViewModel = hiltViewModel(),
    topContent: (@Composable () -> Unit)? = null,
    externalShowAll: MutableState<Boolean>? = null
) {
    // When the caller passes a state, the back handler and the "see all" click write into the
    // caller's state. Otherwise a remembered flag starts false and lasts across recompositions
    // only, because it uses `remember` and not `rememberSaveable`.
    val showAllLocal = externalShowAll ?: remember { mutableStateOf(false) }
    // Reading `.value` here subscribes this composable, so toggling the flag recomposes the whole
    // screen.
    val showAll = showAllLocal.value

    // `collectAsStateWithLifecycle` collects only while the lifecycle is at least STARTED, and
    // keeps the last value otherwise.
    val items by model.items.collectAsStateWithLifecycle()
    val headerComposable by model.header.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // When the list is empty, the "see all" and title row is hidden.
    val empty = items.isEmpty()

    // انیمیشن‌دار افزودن قبلیِ آیتم‌ها هنگام collapse→expand
    var visibleCount by remember { mutableStateOf(5) }
    // The effect restarts whenever `showAll` flips or the item count changes. With 12 items,
    // expanding first composes 5 rows, waits 360 ms (the length of the expanded container's expand
    // tween), then shows all 12 and scrolls to the top. Because the effect is keyed on
    // `items.size`, a size change while expanded runs this cycle again and briefly cuts back to
    // five rows.
    LaunchedEffect(showAll, items.size) {
        if (showAll) {
            visibleCount = 5
            delay(360)
            visibleCount = items.size
            // Index 0 is the list's last element, because the display order is reversed.
            listState.animateScrollToItem(0)
        } else {
            visibleCount = 5
        }
    }

    // Back is intercepted only while expanded. When collapsed, the back event passes to other
    // handlers.
    BackHandler(enabled = showAll) {
        showAllLocal.value = false
    }

    // With items a..h, collapsed mode gives `takeLast(5)` = d..h, reversed to h,g,f,e,d. Expanded
    // mode with `visibleCount` 8 gives h..a. A count above the list size returns the whole list,
    // so 3 items with a count of 5 yields all 3.
    val latest5FromEnd = (if (showAll) items.takeLast(visibleCount)
        else items.takeLast(5)).asReversed()

    Column(Modifier.fillMaxSize()) {
        // The theme wraps only the animated header. The rest of the column is outside it.
        HamrahPlusTheme {
            // Header فقط وقتی showAll=false
            AnimatedVisibility(
                visible = !showAll,
                enter = expandVertically(animationSpec = tween(240)) + fadeIn(animationSpec = tween(120)),
                exit  = shrinkVertically(animationSpec = tween(240)) + fadeOut(animationSpec = tween(120)),
            ) {
                // `topContent` takes precedence over the view model's header. If both are null, an
                // empty lambda is passed.
                TopContainer(
                    content = topContent ?: headerComposable ?: {}
                )
            }
        }

        // This row is shown only in collapsed mode and only when there are items.
        if (!showAll && empty.not()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Setting the flag hides the header, starts the growing effect and enables the
                // back handler in one step.
                Medium12(
                    text = "مشاهده همه",
                    modifier = Modifier
                        .wrapContentWidth(Alignment.Start)
                        .clickable { showAllLocal.value = true },
                    color = AppTheme.palette.tertiary3
                )

                // The title sits at the end of the row, opposite the "see all" link.
                Bold12("تاریخچه امضا ها", modifier = Modifier.wrapContentWidth(Alignment.End))

            }
        }

        LazyColumn(modifier = Modifier) {

        }

        // ----------------- Body Scrollable -----------------
        if (!showAll) {
            // -------- Latest 5 --------
            LazyColumn(
                state = listState
            ) {
                // Keying by `id` keeps each card's state tied to its item when the order changes.
                // Ids must be unique in the list, because a lazy list throws on duplicate keys.
                items(
                    items = latest5FromEnd, key = { it.id }) { data ->
                    ItemInfoCard(
                        modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 8.dp),
                        title = data.title,
                        rightIconRes = R.drawable.ic_sepah_trimmed,
                        showBottomActions = false,
                        showMoreButton = false,
                        badge = {
                            when (data.status) {
                                // Each status gets its own label and color. The badge background
                                // is that same color at 25% alpha.
                                SignatureStatus.ACTIVE -> Badge(
                                    text = stringResource(R.string.active),
                                    modifier = Modifier.padding(8.dp),
                                    textModifier = Modifier.padding(4.dp),
                                    color = AppTheme.palette.success.copy(alpha = .25F),
                                    textColor = AppTheme.palette.success
                                )

                                // Canceled signatures use the palette's error color.
                                SignatureStatus.CANCELED -> Badge(
                                    text = stringResource(R.string.signature_canceled),
                                    modifier = Modifier.padding(8.dp),
                                    textModifier = Modifier.padding(4.dp),
                                    color = AppTheme.palette.error.copy(alpha = .25F),
                                    textColor = AppTheme.palette.error
                                )

                                // Expired signatures use the `label03` palette color, not a status
                                // color.
                                SignatureStatus.EXPIRED -> Badge(
                                    text = stringResource(R.string.expired),
                                    modifier = Modifier.padding(8.dp),
                                    textModifier = Modifier.padding(4.dp),
                                    color = AppTheme.palette.label03.copy(alpha = .25F),
                                    textColor = AppTheme.palette.label03
                                )
                            }
                        },
                        twoSideItems = data.rows.map { Pair(first = it.first, second = it.second) }
                    )
                }
            }
        }

        // -------- All items --------
        AnimatedVisibility(
            visible = showAll,
            enter = expandVertically(animationSpec = tween(360)) + fadeIn(animationSpec = tween(120)),
            exit  = shrinkVertically(animationSpec = tween(240)) + fadeOut(animationSpec = tween(120)),
        ) {
            // This list uses the same `listState` as the collapsed list, which the effect scrolls
            // after the list grows.
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // This list also reads `latest5FromEnd`. In expanded mode that is the last
                // `visibleCount` items reversed, so it grows from five rows to all rows once the
                // effect's delay ends.
                items(items = latest5FromEnd, key = { it.id}) { data ->
                    ItemInfoCard(
                        modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 8.dp),
                        title = data.title,
                        rightIconRes = R.drawable.ic_sepah_trimmed,
                        showBottomActions = false,
                        showMoreButton = false,
                        badge = {
                            when (data.status) {
                                // Expanded-mode badges pad their text 12dp horizontally, where
                                // collapsed-mode badges pad it 4dp on all sides.
                                SignatureStatus.ACTIVE -> Badge(
                                    text = stringResource(R.string.active),
                                    modifier = Modifier.padding(8.dp),
                                    textModifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                                    color = AppTheme.palette.success.copy(alpha = .25F),
                                    textColor = AppTheme.palette.success
                                )

                                // Same mapping as in the collapsed list; only the text padding
                                // differs.
                                SignatureStatus.CANCELED -> Badge(
                                    text = stringResource(R.string.signature_canceled),
                                    modifier = Modifier.padding(8.dp),
                                    textModifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                                    color = AppTheme.palette.error.copy(alpha = .25F),
                                    textColor = AppTheme.palette.error
                                )

                                // Same mapping as in the collapsed list; only the text padding
                                // differs.
                                SignatureStatus.EXPIRED -> Badge(
                                    text = stringResource(R.string.expired),
                                    modifier = Modifier.padding(8.dp),
                                    textModifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                                    color = AppTheme.palette.label03.copy(alpha = .25F),
                                    textColor = AppTheme.palette.label03
                                )
                            }
                        },
                        twoSideItems = data.rows.map { Pair(first = it.first, second = it.second) }
                    )
                }
            }
        }
    }
}

/* ----------------- Preview ----------------- */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun SignatureListScreenPreview() {
    // The preview composes only the theme wrapper, with no screen content inside it.
    HamrahPlusTheme {
    }
}
