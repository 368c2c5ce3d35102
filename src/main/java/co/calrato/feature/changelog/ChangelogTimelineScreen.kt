/*
 * Shows the app's release history as a vertical timeline inside a card, with a button that opens
 * the update link of the release flagged as latest. The screen switches on a
 * ChangelogTimelineUiState to show a loading indicator, the list of steps or an error message with
 * a retry callback. Each step is drawn by ChangelogTimelineItem, which measures its own text block
 * after layout and sizes a connector line to match. Both composables read the installed version
 * name from the package manager and compare it with each step's versionNumber, so that plain
 * string equality decides which release counts as the current one.
 */
package co.calrato.feature.changelog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.loading.AppLoading
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun ChangelogTimelineScreen(
    modifier: Modifier = Modifier,
    uiState: ChangelogTimelineUiState = ChangelogTimelineUiState.Loading,
    onRetry: () -> Unit
) {
    val context = LocalContext.current

    // The installed version name is read once per Context and compared as an exact string with
    // step version numbers, so "2.3" and "2.3.0" count as different versions.
    val versionName = @Suppress("DEPRECATION")
    remember(context) { context.packageManager.getPackageInfo(context.packageName, 0).versionName }

    val uriHandler = LocalUriHandler.current

    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (uiState) {
            is ChangelogTimelineUiState.Loading -> {
                AppLoading(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                )
            }

            is ChangelogTimelineUiState.Success -> {
                val items = uiState.steps
                // The Box stacks the card and the button, so the button aligned to BottomCenter is
                // drawn over the lower part of the card rather than below it.
                Box(Modifier) {
                    CardContainer(
                        Modifier.wrapContentHeight(),
                        backgroundColor = AppTheme.palette.background2
                    ) {
                        LazyColumn(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(4.dp),
                        ) {
                            // The index marks the ends of the timeline: index 0 gets the highlight
                            // colour and no line above it, and the last index gets no line below
                            // it. A single-step list is both, so it shows only a dot.
                            itemsIndexed(items) { index, step ->
                                ChangelogTimelineItem(
                                    step = step,
                                    isLast = index == items.lastIndex,
                                    isFirst = index == 0
                                )
                            }
                        }
                    }

                    // If several steps are flagged, the first one in list order decides the
                    // button's state and link.
                    val lastVersionItem =
                        items.firstOrNull { it.isLastVersion }

                    // When no step is flagged isLastVersion there is nothing to open, so the button
                    // is disabled.
                    val enable = lastVersionItem != null && lastVersionItem.versionNumber != versionName
                    // Worked example: with "2.3.0" installed and the flagged step at "2.4.0", the
                    // button is enabled and shows the update label. If the flagged step is also
                    // "2.3.0", it is disabled and shows the up-to-date label.
                    val btnText = if (lastVersionItem?.versionNumber == versionName) {
                        "شما از آخرین نسخه استفاده میکنید"
                    } else {
                        "بروزرسانی"
                    }

                    // The lambda is remembered per flagged step and URI handler so the button gets
                    // a stable callback. A flagged step without an updateLink makes the click do
                    // nothing.
                    val onClick: () -> Unit = remember(lastVersionItem, uriHandler) {
                        {
                            lastVersionItem
                                ?.updateLink
                                ?.let { uriHandler.openUri(it) }
                        }
                    }
                    PrimaryGradientButton(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(16.dp),
                        text = btnText,
                        enable = enable,
                        onClick = onClick
                    )
                }
            }

            is ChangelogTimelineUiState.Failed -> {
                // The failure branch puts the message and the retry button straight into the outer
                // Column; onRetry is passed through as given, so reloading is left to the caller.
                Text(uiState.message)
                SecondaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = "تلاش دوباره",
                    onClick = onRetry
                )
            }
        }
    }
}

/**
 * Draws one timeline entry: the version label, the release date, a changes heading and the change
 * text on one side, with a 24dp rail on the other holding a dot and connector lines. It relies on
 * its own measured height, so the rail is sized one layout pass after the content.
 */
@Composable
private fun ChangelogTimelineItem(
    step: ChangelogTimelineStep,
    isLast: Boolean,
    isFirst: Boolean
) {
    val context = LocalContext.current

    val versionName = @Suppress("DEPRECATION")
    remember(context) { context.packageManager.getPackageInfo(context.packageName, 0).versionName }

    val versionNumber = step.versionNumber
    // The version label gets a current-version suffix only when it equals the installed version
    // name; otherwise the raw version string is shown.
    val number = remember(versionNumber, versionName) {
        if (versionNumber == versionName) "$versionNumber (نسخه جاری)"
        else versionNumber
    }
    // The height starts at 0.dp, so the rail has no height until the first layout reports the
    // content size and triggers a recomposition.
    val contentHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Forcing RTL makes "start" the right edge, so the 28dp start padding and the rail's TopStart
    // alignment place the rail on the right. The content begins 4dp past the rail's 24dp width.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier
                    .testTag("timeline_item_content")
                    .fillMaxWidth()
                    .padding(start = 28.dp)
                    // Track the measured content height to size the timeline line
                    .onGloballyPositioned(remember(density) {
                        { coordinates: LayoutCoordinates ->
                            contentHeight.value = with(density) { coordinates.size.height.toDp() }
                        }
                    })
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Bold14(
                        text = number,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .testTag("timeline_item_version_number"),
                        color = if (isFirst) AppTheme.palette.label01 else AppTheme.palette.primary
                    )
                    Regular12(
                        text = step.releaseDate,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        color = if (isFirst) AppTheme.palette.label01 else AppTheme.palette.tertiary3,
                        textAlign = TextAlign.End
                    )
                }
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_changelog),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AppTheme.palette.tertiary4
                    )
                    Regular14(
                        text = "تغییرات:",
                        modifier = Modifier.padding(start = 8.dp),
                        color = AppTheme.palette.tertiary4
                    )
                }
                Spacer(Modifier.height(8.dp))
                Regular12(
                    text = step.comments,
                    modifier = Modifier.padding(start = 4.dp),
                    color = AppTheme.palette.tertiary3,
                    lineHeight = 22.sp
                )
            }
            Box(
                modifier = Modifier
                    .testTag("timeline_item_vertical_line_parent")
                    .width(24.dp)
                    .height(contentHeight.value)
                    .padding(top = 12.dp)
                    .align(Alignment.TopStart)
            ) {
                // The line below starts at the dot's top and is 12dp shorter than the content,
                // because the padding has already taken 12dp; it therefore ends at the bottom edge
                // of the item.
                if (!isLast) {
                    Box(
                        modifier = Modifier
                            .testTag("timeline_item_vertical_line")
                            .width(2.dp)
                            .height(contentHeight.value - 12.dp)
                            .align(Alignment.TopCenter)
                            .background(AppTheme.palette.tertiary2)
                    )
                }
                // The 16dp line is shifted up by its full height, so it runs from 4dp above the
                // item's top down to the dot, which joins it to the previous item's line.
                if (!isFirst) {
                    Box(
                        modifier = Modifier
                            .testTag("timeline_item_vertical_line_above")
                            .width(2.dp)
                            .height(16.dp)
                            .align(Alignment.TopCenter)
                            .offset(y = (-16).dp)
                            .background(AppTheme.palette.tertiary2)
                    )
                }
                // The dot is declared after the lines, so it is drawn on top of them; its colour
                // follows the same first-item rule as the version text.
                Box(
                    modifier = Modifier
                        .testTag("timeline_item_circle")
                        .size(12.dp)
                        .align(Alignment.TopCenter)
                        .background(
                            color = if (isFirst) AppTheme.palette.label01 else AppTheme.palette.primary,
                            shape = CircleShape
                        )
                )
            }
        }
    }
}

@Composable
fun ChangelogTimelineScreenPreview() {
    HamrahPlusTheme {
        ChangelogTimelineScreen(onRetry = {})
    }
}
