/*
 * Shows the result of a cheque chain inquiry and lets the user share it, either as a screenshot or
 * as text. The entry composable reads the view model's state and draws the stateless screen only
 * once a response is present, passing along the sayad id the user typed. The stateless screen
 * keeps two flags. showSheet opens the share sheet, and shouldShareImage, set from that sheet,
 * starts an effect that captures the window, saves the image, shares it and then clears the flag.
 * The text option builds its message with generateChequeChainShareText from the same id and model.
 */
package co.calrato.feature.cheque.inquiryChequeChain

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.saveImage
import co.dalnono.core.utils.shareImageUri
import co.calrato.domain.model.cheque.transferChain.ChainCustomer
import co.calrato.feature.cheque.inquiryChequeChain.timeline.InquiryChequeChainContent
import co.calrato.hamrahplus.designsystem.components.baseSheet.ShareBottomSheetContent
import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.successScreen.shareText
import co.calrato.hamrahplus.designsystem.components.surface.SuccessSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.sheet.SheetDefaults
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

// Draws the whole window of the hosting activity into a bitmap; null when the context is not an activity.
private fun captureCurrentScreenBitmap(context: Context): Bitmap? {
    // Both early returns give null, so the share effect quietly skips sharing when there is no
    // activity or no root view.
    val activity = context as? Activity ?: return null
    val rootView = activity.window.decorView.rootView ?: return null
    // A view that has not been laid out yet has zero width or height, which createBitmap rejects,
    // so each size is raised to at least 1; for example, 0x0 becomes a 1x1 bitmap.
    val bitmap = Bitmap.createBitmap(
        rootView.width.coerceAtLeast(1),
        rootView.height.coerceAtLeast(1),
        Bitmap.Config.ARGB_8888
    )
    // Drawing the decor root records whatever the window shows at this moment into the bitmap
    // through the canvas.
    rootView.draw(Canvas(bitmap))
    return bitmap
}

@Composable
fun InquiryChequeChainSuccessScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    inquiryChequeChainVM: InquiryChequeChainVM,
    onBack: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so new
    // uiState values cause recomposition only while the screen is visible.
    val uiState by inquiryChequeChainVM.uiState.collectAsStateWithLifecycle()

    val inquiryChequeChainResponse = uiState.inquiryChequeChainResponse

    // While the response is null, nothing is drawn, and the screen stays empty until an inquiry
    // result arrives.
    if (inquiryChequeChainResponse != null) {
        // The sayad id is read from the text field state on each recomposition, so the card shows
        // what the user typed. The non-blank return label makes the bottom return button appear.
        InquiryChequeChainSuccessStateLess(
            modifier = modifier.padding(contentPaddingValues),
            sayadId = inquiryChequeChainVM.sayadIdTextFieldState.text.toString(),
            inquiryChequeChainUiModel = inquiryChequeChainResponse,
            returnButtonText = "بازگشت به صفحه همه خدمات",
            onReturnClick = onBack
        )
    }
}

/**
 * With the defaults, a blank returnButtonText hides the return button and onReturnClick does
 * nothing.
 */
@Composable
fun InquiryChequeChainSuccessStateLess(
    modifier: Modifier,
    sayadId: String,
    inquiryChequeChainUiModel: InquiryChequeChainUiModel,
    returnButtonText: String = "",
    onReturnClick: () -> Unit = {}
) {
    // Only the sheet's image option sets this flag, and the effect below resets it after sharing.
    // remember keeps it across recompositions but not across configuration changes.
    var shouldShareImage by remember { mutableStateOf(false) }
    var showSheet by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val scrollable = Modifier.verticalScroll(scrollState)

    val context = LocalContext.current

    // The effect stays in the composition only while the flag is true. Because its key is Unit, it
    // runs once each time it enters. Clearing the flag removes it, so the next image request adds
    // it again and it runs again.
    if (shouldShareImage) {
        LaunchedEffect(Unit) {
            captureCurrentScreenBitmap(context)?.let { bitmap ->
                val uri = saveImage(bitmap, context)
                shareImageUri(uri, context)
            }
            // The reset runs even when the capture returned null, so a failed capture does not
            // leave the flag stuck at true.
            shouldShareImage = false
        }
    }

    // The Box lets the return button, aligned to BottomCenter, sit over the lower part of the
    // success surface.
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        SuccessSurface(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 18.dp, end = 18.dp, top = 40.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Bold14(
                        text = stringResource(co.calrato.feature.cheque.R.string.cheque_chain),
                        color = AppTheme.palette.onPrimary,
                    )
                }

                // Only this inner column scrolls; the title row above it stays in place.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 30.dp)
                        .then(scrollable),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = AppTheme.palette.background2,
                        ),
                        border = BorderStroke(
                            width = 0.5.dp,
                            color = AppTheme.palette.background4
                        )
                    ) {
                        // The first card shows only the sayad id, with no spacer under the item.
                        ItemInfo(
                            Modifier
                                .padding(horizontal = 21.dp),
                            stringResource(co.calrato.feature.cheque.R.string.sayadi_id),
                            sayadId,
                            showSpacer = false,
                        )
                    }
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = AppTheme.palette.background2,
                        ),
                        border = BorderStroke(
                            width = 0.5.dp,
                            color = AppTheme.palette.background4
                        )
                    ) {
                        // The second card passes the whole UI model to the timeline content, which
                        // draws the chain of parties.
                        InquiryChequeChainContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 21.dp, vertical = 4.dp),
                            uiState = inquiryChequeChainUiModel,
                        )
                    }

                    // The 75dp bottom padding adds space under the share button at the end of the
                    // scrolling content, below the area where the return button is drawn.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 75.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // This button only opens the sheet; the choice between sharing an image
                        // and sharing text is made inside the sheet.
                        SmallTextButton(
                            text = "اشتراک گذاری",
                            leftIcon = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_share),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = AppTheme.palette.background2,
                                contentColor = AppTheme.palette.blue
                            ),
                            shape = RoundedCornerShape(8.dp),
                            onClick = { showSheet = true }
                        )
                    }
                }
            }
        }

        // The default empty label, or any blank one, leaves out the return button and its
        // background strip entirely.
        if (returnButtonText.isNotBlank()) {
            Box(
                modifier = Modifier
                    .background(AppTheme.palette.background2)
                    .fillMaxWidth()
                    .padding(bottom = 22.dp)
                    .align(Alignment.BottomCenter)
            ) {
                PrimaryStrokeButton(
                    text = returnButtonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 36.dp, end = 36.dp, top = 24.dp),
                    onClick = onReturnClick
                )
            }
        }

    }



    // The sheet sits outside the Box. Both closing the sheet and tapping the header's close button
    // set showSheet to false.
    Sheet(
        onClose = { showSheet = false },
        showSheet = showSheet,
        header = {
            SheetDefaults.SheetClosableHeader(
                onCloseClick = { showSheet = false },
                title = "اشتراک گذاری"
            )
        }
    ) {
        // The left item sets the flag and closes the sheet, and the capture then happens in the
        // effect on the next recomposition. The right item builds the text and shares it at once.
        ShareBottomSheetContent(
            onLeftItemClick = {
                shouldShareImage = true
                showSheet = false
            },
            onRightItemClick = {
                shareText(context, generateChequeChainShareText(sayadId, inquiryChequeChainUiModel))
                showSheet = false
            }
        )
    }
}

/**
 * Builds a plain-text summary. It starts with the id line and a blank line, then adds a section
 * for issuers, receivers and transferees, each only when its list is not empty. Every entry is
 * written as an indented dash, the name and the idCode in parentheses.
 */
fun generateChequeChainShareText(
    sayadId: String,
    inquiryChequeChainUiModel: InquiryChequeChainUiModel
): String {
    return buildString {
        appendLine("شناسه صیادی: $sayadId")
        // The blank line separates the id from the first section.
        appendLine()

        // اضافه کردن اطلاعات صادرکنندگان
        if (inquiryChequeChainUiModel.issuer.isNotEmpty()) {
            appendLine("صادرکننده:")
            inquiryChequeChainUiModel.issuer.forEach { chainCustomer ->
                appendLine("  - ${chainCustomer.name} (${chainCustomer.idCode})")
            }
            // Each section except the last ends with a blank line. The transferee section has
            // none, so the text ends with the newline after its last entry. For example, one
            // issuer and two empty lists give the id line, a blank line, the heading, one entry
            // and a blank line.
            appendLine()
        }

        // اضافه کردن اطلاعات گیرندگان
        if (inquiryChequeChainUiModel.receiver.isNotEmpty()) {
            appendLine("گیرنده:")
            inquiryChequeChainUiModel.receiver.forEach { chainCustomer ->
                appendLine("  - ${chainCustomer.name} (${chainCustomer.idCode})")
            }
            appendLine()
        }

        // اضافه کردن اطلاعات انتقال گیرندگان
        if (inquiryChequeChainUiModel.transferee.isNotEmpty()) {
            appendLine("انتقال گیرندگان:")
            inquiryChequeChainUiModel.transferee.forEach { chainCustomer ->
                appendLine("  - ${chainCustomer.name} (${chainCustomer.idCode})")
            }
        }
    }
}

/**
 * Builds sample customers and renders the stateless screen inside the app theme, using the default
 * no-op return click.
 */
@Composable
fun InquiryChequeChainSuccessStateLessPreview() {
    val issuers = listOf(
        ChainCustomer(
            idType = "National ID",
            shahabId = "1000001",
            idCode = "0012345678",
            name = "احمد محمدی"
        ),
        ChainCustomer(
            idType = "National ID",
            shahabId = "1000002",
            idCode = "0087654321",
            name = "علی حسنی"
        )
    )

    val receivers = listOf(
        ChainCustomer(
            idType = "National ID",
            shahabId = "1000001",
            idCode = "0012345678",
            name = "احمد محمدی"
        ),
        ChainCustomer(
            idType = "National ID",
            shahabId = "1000002",
            idCode = "0087654321",
            name = "علی حسنی"
        )
    )

    HamrahPlusTheme {
        InquiryChequeChainSuccessStateLess(
            modifier = Modifier,
            sayadId = "SAY123456789",
            inquiryChequeChainUiModel = InquiryChequeChainUiModel(
                issuer = issuers.drop(1),
                receiver = receivers,
                transferee = issuers
            ),
            returnButtonText = "بازگشت به صفحه همه خدمات"
        )
    }
}
