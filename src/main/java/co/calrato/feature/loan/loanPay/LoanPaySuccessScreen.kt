/*
 * Shows the receipt after an installment payment succeeds and lets the user share it as an image
 * or as text. LoanPaySuccessScreen reads the shared view model's UI state, turns it into display
 * strings with "---" for missing payment data, and passes them to LoanPaySuccessScreenStateless
 * along with the view model's callbacks for showing and hiding the share sheet. The stateless
 * composable draws the receipt while recording it into a GraphicsLayer, so the sheet's image
 * option can later turn that recording into a bitmap. The text option writes the same fields as
 * lines and passes them to shareText, which opens the system chooser.
 */
package co.calrato.feature.loan.loanPay

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.saveImage
import co.dalnono.core.utils.shareImageUri
import co.dalnono.core.utils.toRialFormat
import co.calrato.hamrahplus.designsystem.components.baseSheet.ShareBottomSheetContent
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.surface.SuccessSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.sheet.SheetDefaults
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateful entry point. The share sheet's visibility lives in the view model's state, so opening
 * and closing go through hideShareBottomSheet and showShareBottomSheet rather than local Compose
 * state.
 */
@Composable
fun LoanPaySuccessScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    loanPaySharedVM: LoanPaySharedVM,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates reach the screen only while it is visible.
    val state by loanPaySharedVM.uiState.collectAsStateWithLifecycle()
    val sourceNumber = state.sourceNumber.depositNumber
    val loanNumber = state.loanResponse.loanNumber
    val owner = state.loanDetail.ownerFullName
    // Only the payment result is nullable here. If loanPaySuccessData or its amount is null, the
    // chain short-circuits to "---". Otherwise the number is turned into a string and passed
    // through toRialFormat.
    val amount = state.loanPaySuccessData?.amount?.toString()?.toRialFormat() ?: "---"
    // Uses the same placeholder when there is no payment data. paymentDate is shown unchanged
    // under the date-and-time label.
    val dueDate = state.loanPaySuccessData?.paymentDate ?: "---"
    val loanType = state.loanResponse.type.value
    val showShareSheet = state.isShowShareSheet

    // contentPaddingValues is folded into the modifier here, and the stateless composable applies
    // that modifier to SuccessSurface, not to the outer recorded Box.
    LoanPaySuccessScreenStateless(
        modifier = modifier.padding(contentPaddingValues),
        sourceNumber = sourceNumber,
        loanNumber = loanNumber,
        owner = owner,
        amount = amount,
        dueDate = dueDate,
        loanType = loanType,
        showShareSheet = showShareSheet,
        onHideShareSheet = loanPaySharedVM::hideShareBottomSheet,
        onShowShareSheet = loanPaySharedVM::showShareBottomSheet,
    )
}


/**
 * Draws the receipt from plain strings. coroutineScope and graphicsLayer have remembered defaults,
 * so the same layer instance survives recomposition. That layer is recorded into by the Box and
 * read back later by the sheet's image option. Every text parameter defaults to the same "---"
 * placeholder the stateful screen uses for missing data.
 */
@Composable
fun LoanPaySuccessScreenStateless(
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    graphicsLayer: GraphicsLayer = rememberGraphicsLayer(),
    sourceNumber: String = "---",
    loanNumber: String = "---",
    owner: String = "---",
    amount: String = "---",
    dueDate: String = "---",
    loanType: String = "---",
    showShareSheet: Boolean = false,
    onHideShareSheet: () -> Unit = {},
    onShowShareSheet: () -> Unit = {},
) {
    // Read during composition because the share callbacks run later, outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            // Records the content into the graphics layer so it can be shared as an image.
            .drawWithContent {
                // Each draw pass re-records the Box's content into the layer. The layer therefore
                // holds the most recent frame, including the current scroll position of the inner
                // column, and a later capture matches what is on screen.
                graphicsLayer.apply {
                    record {
                        this@drawWithContent.drawContent()
                    }
                }
                // Recording alone puts nothing on screen. Drawing the layer back is what makes the
                // content visible, so removing this line would leave the receipt blank.
                drawLayer(graphicsLayer)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        SuccessSurface(modifier) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bold16(
                        text = "پرداخت قسط با موفقیت انجام شد",
                        color = AppTheme.palette.onPrimary
                    )
                    Icon(
                        painterResource(id = R.drawable.ic_checked),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(4.dp)
                            .background(AppTheme.palette.onPrimary, CircleShape),
                        tint = AppTheme.palette.success
                    )
                }

                // Holds the six label–value rows. They all share infoModifier, so each row gets
                // 16dp above it and 21dp on both sides, and each passes showSpacer = true.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, bottom = 8.dp, end = 16.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = AppTheme.palette.background2
                    ),
                    border = BorderStroke(0.5.dp, AppTheme.palette.background4)
                ) {
                    val infoModifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 21.dp)
                    ItemInfo(
                        modifier = infoModifier,
                        key = "سپرده مبدا",
                        value = sourceNumber,
                        showSpacer = true
                    )

                    ItemInfo(
                        modifier = infoModifier,
                        key = "نوع تسهیلات",
                        value = loanType,
                        showSpacer = true
                    )

                    ItemInfo(
                        modifier = infoModifier,
                        key = "شماره تسهیلات",
                        value = loanNumber,
                        showSpacer = true
                    )

                    ItemInfo(
                        modifier = infoModifier,
                        key = "نام صاحب تسهیلات",
                        value = owner,
                        showSpacer = true
                    )

                    ItemInfo(
                        modifier = infoModifier,
                        key = "مبلغ",
                        value = amount,
                        showSpacer = true
                    )

                    ItemInfo(
                        modifier = infoModifier,
                        key = "تاریخ و ساعت",
                        value = dueDate,
                        showSpacer = true
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Only asks the view model to open the sheet. The actual sharing is done by
                    // the sheet's two item callbacks below.
                    SmallTextButton(
                        modifier = Modifier.padding(end = 10.dp),
                        onClick = onShowShareSheet,
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = AppTheme.palette.background2,
                            contentColor = AppTheme.palette.blue
                        ),
                        shape = RoundedCornerShape(8.dp),
                        text = "اشتراک گذاری",
                        leftIcon = painterResource(R.drawable.ic_share)
                    )
                }
            }
        }
    }

    // Placed outside the recorded Box, so the sheet itself never appears in the captured receipt
    // image.
    Sheet(
        showSheet = showShareSheet,
        onClose = onHideShareSheet,
        header = {
            SheetDefaults.SheetClosableHeader(
                onCloseClick = { onHideShareSheet() },
                title = stringResource(co.calrato.feature.loan.R.string.share_rec)
            )
        }
    ) {
        ShareBottomSheetContent(
            onLeftItemClick = {
                coroutineScope.launch {
                    // toImageBitmap is a suspend function, which is why capture runs inside
                    // coroutineScope.launch. It returns whatever the layer last recorded. That
                    // image is converted to an Android Bitmap and given to saveImage, and the
                    // value saveImage returns is given to shareImageUri.
                    val bitmap = graphicsLayer.toImageBitmap()
                    val uri = saveImage(bitmap.asAndroidBitmap(), context)
                    shareImageUri(uri, context)
                }
            },
            onRightItemClick = {
                val text = buildString {
                    // The text version repeats the card's labels and values in the same order, one
                    // per line, under the same heading string as the title row, so both share
                    // options carry the same fields.
                    appendLine("پرداخت قسط با موفقیت انجام شد")
                    appendLine("سپرده مبدا: $sourceNumber")
                    appendLine("نوع تسهیلات: $loanType")
                    appendLine("شماره تسهیلات: $loanNumber")
                    appendLine("نام صاحب تسهیلات: $owner")
                    appendLine("مبلغ: $amount")
                    appendLine("تاریخ و ساعت: $dueDate")
                }
                shareText(context, text)
            }
        )
    }

}

/**
 * Wraps the text in an ACTION_SEND intent of type text/plain and starts it through
 * Intent.createChooser with title as the chooser's heading. The user therefore picks the receiving
 * app each time. If no title is given, a fixed default heading is used.
 */
fun shareText(context: Context, text: String, title: String = "رسید پرداخت قسط") {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    val chooser = Intent.createChooser(sendIntent, title)
    context.startActivity(chooser)
}
