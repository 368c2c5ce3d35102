/*
 * Builds a success or receipt screen in Compose from a SuccessScreenConfig: a header message with
 * a check icon, a list of cards of key/value items, an optional add-to-favorite button, a share
 * button and a return button pinned to the bottom. Sharing goes through a bottom sheet with two
 * choices. One sends plain text built by generateShareText through shareText. The other renders
 * the same content again without scrolling into a bitmap with createShareBitmap, then saves and
 * shares it. A remembered shouldShare flag links the sheet's image choice to a LaunchedEffect that
 * does that work and then clears the flag.
 */
package co.calrato.hamrahplus.designsystem.components.successScreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview
import co.dalnono.core.utils.saveImage
import co.dalnono.core.utils.shareImageUri
import co.calrato.hamrahplus.designsystem.components.baseSheet.ShareBottomSheetContent
import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.surface.SuccessSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.sheet.SheetDefaults
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Whether the share sheet is shown is owned by the caller through showShareSheet, onShowShareSheet
 * and onHideShareSheet; only the pending image request is kept inside this composable.
 */
@Composable
fun ModularSuccessScreen(
    modifier: Modifier = Modifier,
    config: SuccessScreenConfig,
    onShowShareSheet: () -> Unit = {},
    onHideShareSheet: () -> Unit = {},
    showShareSheet: Boolean = false,
    betweenTextPadding: Dp? = null,
    firstCardTopText: String? = null,
    addToFavoriteText: String? = null,
    onClickAddToFavorite: () -> Unit = {}
) {
    val context = LocalContext.current
    // Recorded on every draw of the outer Box and then drawn back, so what appears on screen is
    // the layer's recorded content.
    val graphicsLayer = rememberGraphicsLayer()
    // True from the sheet's left-item tap until the image has been saved and handed to the share
    // call.
    val shouldShare = remember { mutableStateOf(false) }

    // With enabled fixed to true, system back is always intercepted while this screen is composed
    // and goes to config.onReturnClick, the same action as the bottom button.
    BackHandler(true) {
        config.onReturnClick()
    }

    // While shouldShare is true, the whole content is rendered again off-screen through
    // createShareBitmap inside the effect below.
    if (shouldShare.value) {
        // The effect has a constant key. Resetting shouldShare leaves this branch, so
        // the image is saved and shared once per request.
        LaunchedEffect(Unit) {
            // The copy is built with isScrollable = false, so the whole card list is measured at
            // full height rather than just the visible part, and the share button row is left out
            // of the image.
            val bitmap = createShareBitmap(context) {
                ShareableSuccessContent(
                    config,
                    isScrollable = false,
                    firstCardTopText = firstCardTopText,
                    addToFavoriteText = addToFavoriteText,
                    onClickAddToFavorite = onClickAddToFavorite
                )
            }
            // This runs in the effect's coroutine on the composition's main-thread context, which
            // createShareBitmap needs because it attaches and draws real views.
            val uri = saveImage(bitmap, context)
            shareImageUri(uri, context)
            shouldShare.value = false
        }
    }

    Sheet(
        onClose = onHideShareSheet,
        showSheet = showShareSheet,
        header = {
            SheetDefaults.SheetClosableHeader(
                onCloseClick = onHideShareSheet,
                title = "اشتراک گذاری"
            )
        }
    ) {
        // The left item only raises shouldShare and leaves the image work to the effect above; the
        // right item builds and sends the text at once.
        ShareBottomSheetContent(
            onLeftItemClick = {
                shouldShare.value = true
            },
            onRightItemClick = {
                shareText(
                    context,
                    generateShareText(config)
                )
            }
        )
    }

    // The outer Box stacks the scrolling content and the bottom button box, with the button box
    // drawn on top.
    Box(modifier = modifier
        .fillMaxWidth()
        .drawWithContent {
            graphicsLayer.record {
                this@drawWithContent.drawContent()
            }
            drawLayer(graphicsLayer)
        }) {
        ShareableSuccessContent(
            config,
            onShowShareSheet,
            betweenTextPadding = betweenTextPadding,
            firstCardTopText = firstCardTopText,
            addToFavoriteText = addToFavoriteText,
            onClickAddToFavorite = onClickAddToFavorite
        )
        // Aligned to the bottom and painted with background2, this box covers the lower part of
        // the content; the 120 dp bottom padding of the card column leaves room for the last card
        // to scroll clear of it.
        Box(
            modifier = Modifier
                .background(AppTheme.palette.background2)
                .fillMaxWidth()
                .padding(bottom = 22.dp)
                .align(Alignment.BottomCenter)
        ) {
            PrimaryStrokeButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 36.dp, end = 36.dp, top = 24.dp),
                text = config.returnButtonText,
                onClick = config.onReturnClick
            )
        }
    }
}

/**
 * Wraps an ACTION_SEND text/plain intent in a system chooser titled with title, so the user picks
 * the receiving app each time.
 */
fun shareText(context: Context, text: String, title: String = "اشتراک گذاری رسید") {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    context.startActivity(Intent.createChooser(shareIntent, title))
}

/**
 * Shared by the on-screen screen and the bitmap copy; isScrollable switches both the scroll
 * modifier and the presence of the share row.
 */
@Composable
private fun ShareableSuccessContent(
    config: SuccessScreenConfig,
    onClickShare: () -> Unit = {},
    isScrollable: Boolean = true,
    betweenTextPadding: Dp? = null,
    firstCardTopText: String?,
    onClickAddToFavorite: () -> Unit = {},
    addToFavoriteText: String? = null,
) {
    val scrollState = rememberScrollState()
    // Applied after the padding on the inner column only, so the header row with the success
    // message stays fixed while the cards scroll.
    val scroll = if (isScrollable) Modifier.verticalScroll(scrollState) else Modifier
    SuccessSurface(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp, end = 18.dp, top = 40.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Bold14(
                    text = config.successMessage, color = AppTheme.palette.onPrimary
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_checked),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp)
                        .background(AppTheme.palette.onPrimary, CircleShape),
                    tint = AppTheme.palette.success,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 120.dp)
                    .then(scroll),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Outer cards lose their outside padding: with three cards, index 0 gets top 0 and
                // bottom 8, index 1 gets 8 and 8, index 2 gets 8 and 0, so adjacent cards sit 16
                // dp apart; a single card gets 0 on both sides.
                config.cards.forEachIndexed { index, card ->
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = if (index == 0) 0.dp else 8.dp,
                            bottom = if (index == config.cards.size - 1) 0.dp else 8.dp
                        ),
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = AppTheme.palette.background2
                        ),
                        border = BorderStroke(
                            width = 0.5.dp, color = AppTheme.palette.background4
                        )
                    ) {
                        // Only the first card can carry the banner; every other card, and the
                        // first when firstCardTopText is null, starts with a 16 dp spacer instead.
                        if (index == 0 && firstCardTopText != null)
                            CardContainer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(24.dp),
                                backgroundColor = AppTheme.palette.background1
                            ) {
                                Regular12(text = firstCardTopText, color = AppTheme.palette.headerFooter01)
                            }
                        else
                            Spacer(Modifier.size(16.dp))

                        // Items are drawn in list order, each with the same betweenTextPadding, so
                        // one value controls the key/value spacing across all cards.
                        card.items.forEach { item ->
                            ItemInfo(
                                modifier = Modifier.padding(horizontal = 21.dp),
                                key = item.key,
                                imageRes = item.imageRes,
                                value = item.value,
                                showSpacer = item.showSpacer,
                                isMultiLine = item.isMultiLine,
                                betweenTextPadding = betweenTextPadding
                            )
                        }
                        Spacer(Modifier.size(12.dp))
                        // The favorite button sits at the end of the last card only and only when
                        // addToFavoriteText is non-null; an empty cards list shows no cards and no
                        // button.
                        if (index == config.cards.size - 1 && addToFavoriteText != null)
                            SmallTextButton(
                                modifier = Modifier
                                    .padding(end = 16.dp, bottom = 12.dp)
                                    .align(Alignment.End),
                                colors = ButtonDefaults.textButtonColors(
                                    containerColor = Color.Transparent,
                                    contentColor = AppTheme.palette.tertiary4
                                ),
                                text = addToFavoriteText,
                                leftIcon = painterResource(id = R.drawable.ic_add),
                                textStyle = AppTheme.typography.normalMedium.copy(
                                    fontSize = 14.sp
                                ),
                                onClick = onClickAddToFavorite
                            )

                    }
                }
                // Left out of the bitmap copy, so the exported image has no share button.
                if (isScrollable)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 6.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        SmallTextButton(
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = AppTheme.palette.background2,
                                contentColor = AppTheme.palette.blue
                            ),
                            text = "اشتراک گذاری",
                            leftIcon = painterResource(id = R.drawable.ic_share),
                            onClick = onClickShare
                        )
                    }
            }
        }
    }
}

// Renders the content off-screen; the view is briefly attached to the window so Compose can lay it out.
private fun createShareBitmap(
    context: Context,
    content: @Composable () -> Unit
): Bitmap {
    // Width is the screen width in pixels, at least 1, because both the exact measure spec and
    // createBitmap need a positive width.
    val widthPx = context.resources.displayMetrics.widthPixels.coerceAtLeast(1)
    // If context is not an Activity, decor stays null and the container is never attached to a
    // window.
    val composeSandbox = context as? Activity
    val decor = composeSandbox?.window?.decorView?.rootView as? ViewGroup
    val composeView = ComposeView(context).apply {
        // The composition is disposed when the view leaves the window, which happens when the
        // container is removed in the finally block.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        layoutParams = ViewGroup.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContent {
            Box(modifier = Modifier.fillMaxWidth()) {
                content()
            }
        }
    }

    val container = FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(composeView)
    }

    // Attaching under the window's root view gives the ComposeView a window so its composition can
    // run before it is measured.
    decor?.addView(container)
    try {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY)
        // UNSPECIFIED height lets the content take its full natural height; this is why the
        // content is passed non-scrollable, since verticalScroll cannot be measured against
        // unbounded height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        composeView.measure(widthSpec, heightSpec)
        // Kept at least 1 because createBitmap rejects a zero height.
        val measuredHeight = composeView.measuredHeight.coerceAtLeast(1)
        composeView.layout(0, 0, widthPx, measuredHeight)

        // ARGB_8888 uses four bytes per pixel, so a 1080 by 2000 capture takes 1080 × 2000 × 4 =
        // 8,640,000 bytes.
        val bitmap = Bitmap.createBitmap(widthPx, measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        composeView.draw(canvas)
        return bitmap
    } finally {
        // Runs whether drawing succeeded or threw, so the temporary container never stays in the
        // visible window.
        decor?.removeView(container)
    }
}

/**
 * Produces the success message, a blank line, then one "key: value" line per item across all cards
 * with no card separators; a message "Paid" with items (Amount, 100) and (Ref, 42) gives
 * "Paid\n\nAmount: 100\nRef: 42\n", ending in a newline.
 */
fun generateShareText(config: SuccessScreenConfig): String {
    val sb = StringBuilder()
    sb.append(config.successMessage).append("\n\n")
    config.cards.forEach { card ->
        card.items.forEach { item ->
            sb.append(item.key).append(": ").append(item.value).append('\n')
        }
    }
    return sb.toString()
}

@Preview
@Composable
private fun ModularSuccessScreenPreview() {
    // The theme wrapper has empty content, so this preview draws nothing from this file.
    HamrahPlusTheme {
    }
}
