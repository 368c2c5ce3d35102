/*
 * Shows the receipt for a successful bill payment and lets the user share it as an image or as
 * text, or save the bill id as a contact. SuccessBillPayScreen reads the payment result and the
 * share-sheet flag from SuccessBillPayViewModel. It passes them to the stateless composable
 * together with a coroutine scope, a graphics layer and a context. The stateless composable
 * records its drawn receipt into that graphics layer on every draw, so the image-share path can
 * later turn the layer into a bitmap, save it and share the result. The share sheet opens and
 * closes through view-model callbacks that flip the flag driving the Sheet.
 */
package co.calrato.feature.bill.successScreen

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.saveImage
import co.dalnono.core.utils.shareImageUri
import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.bill.BillPayResponse
import co.calrato.domain.model.bill.BillType
import co.calrato.domain.model.bill.toBillType
import co.calrato.domain.model.bill.toPersianFormattedText
import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.feature.bill.R
import co.calrato.feature.bill.util.shareText
import co.calrato.hamrahplus.designsystem.components.baseSheet.ShareBottomSheetContent
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.contact.AddToContactsTextButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.surface.SuccessSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.sheet.SheetDefaults
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R as UiR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SuccessBillPayScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    successBillPayViewModel: SuccessBillPayViewModel,
    onAddToContactClick: (String, String) -> Unit = { _, _ -> },
) {

    // This scope is bound to this composition, so the image capture launched from the share sheet
    // is cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The remembered layer survives recomposition, so the layer that records the receipt is the
    // same one read back when the user shares it as an image.
    val graphicsLayer = rememberGraphicsLayer()
    val context = LocalContext.current
    // Lifecycle-aware collection pauses while the screen is not started, and each new
    // isShowShareSheet value recomposes the screen so the Sheet opens or closes.
    val uiState by successBillPayViewModel.uiState.collectAsStateWithLifecycle()
    // The result is read as a plain property rather than collected from a flow, so this line does
    // not subscribe to changes in it.
    val result = successBillPayViewModel.billPayResult

    // Passing view-model method references as callbacks keeps the stateless composable free of the
    // view model, so the preview can call it with only a result.
    SuccessBillPayScreenStateLess(
        modifier,
        contentPaddingValues,
        result,
        coroutineScope,
        graphicsLayer,
        context,
        onAddToContactClick = onAddToContactClick,
        onHideSHareSheet = successBillPayViewModel::hideShareBottomSheet,
        onShowShareSheet = successBillPayViewModel::showShareBottomSheet,
        showShareSheet = uiState.isShowShareSheet,
    )

}

/**
 * Every parameter except result has a default, which is what lets the preview build the screen
 * from a single BillPayResponse.
 */
@Composable
fun SuccessBillPayScreenStateLess(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    result: BillPayResponse,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    graphicsLayer: GraphicsLayer = rememberGraphicsLayer(),
    context: Context = LocalContext.current,
    onAddToContactClick: (String, String) -> Unit = { _, _ -> },
    showShareSheet: Boolean = false,
    onHideSHareSheet: () -> Unit = {},
    onShowShareSheet: () -> Unit = {},
) {
    // drawContent inside record draws the children only into the layer, so the following drawLayer
    // call is what puts them on screen; dropping it would leave the receipt invisible while still
    // capturable.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawWithContent {
                // Capture the drawn content into the layer so it can be shared as an image
                graphicsLayer.record {
                    this@drawWithContent.drawContent()
                }
                drawLayer(graphicsLayer)
            }
    ) {

        SuccessSurface(modifier) {

            Column(
                modifier = modifier
                    .padding(contentPaddingValues)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The title row places the success text and the check icon side by side, centred
                // horizontally.
                Row(
                    modifier = Modifier.padding(vertical = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bold16(
                        "قبض شما با موفقیت پرداخت شد",
                        color = AppTheme.palette.onPrimary
                    )

                    // Modifier order matters here: size sets 24dp bounds, padding shrinks the
                    // inner area by 4dp per side, and the circular background is drawn only in
                    // that 16dp centre behind the tinted check.
                    Icon(
                        painterResource(id = UiR.drawable.ic_checked),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(4.dp)
                            .background(AppTheme.palette.onPrimary, CircleShape),
                        tint = AppTheme.palette.success
                    )

                }

                // The card groups the receipt fields; each ItemInfo below except the last draws a
                // spacer after itself as a separator.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(AppTheme.palette.background2),
                    border = BorderStroke(0.5.dp, AppTheme.palette.background4),
                ) {

                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "سپرده مبدا",
                        value = result.depositNumber,
                        imageRes = UiR.drawable.ic_sepah,
                        showSpacer = true
                    )

                    // The amount arrives as a string and is shown through toRialFormat, for
                    // example the preview value "12220000".
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "مبلغ",
                        value = result.amount.toRialFormat(),
                        showSpacer = true
                    )

                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "شناسه قبض",
                        value = result.billId,
                        showSpacer = true
                    )

                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "شناسه پرداخت",
                        value = result.payId,
                        showSpacer = true
                    )

                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "تاریخ و ساعت تراکنش",
                        value = result.date,
                        showSpacer = true
                    )
                    // The raw billType string is first mapped to a BillType value, and that
                    // value's title is shown rather than the raw string.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "نوع قبض",
                        value = result.billType.toBillType().title,
                        showSpacer = true
                    )

                    // As the last row, this one adds bottom padding and turns the spacer off so no
                    // separator trails the list.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "کد رهگیری",
                        value = result.referralNumber,
                        showSpacer = false
                    )

                    // The button sends the bill id and a contact destination name; because the
                    // when is used as a value over an enum, it must cover every BillType, and a
                    // new constant would stop compilation until it is mapped here.
                    AddToContactsTextButton(
                        modifier = Modifier
                            .padding(end = 9.dp)
                            .align(Alignment.End),
                        onClick = {
                            onAddToContactClick(
                                result.billId,
                                when (result.billType.toBillType()) {
                                    // Each bill type maps to a destination's apiName, for example
                                    // ELECTRICITY gives BILL_ELECTRICITY.apiName.
                                    BillType.WATER -> ContactDestinationsType.BILL_WATER.apiName
                                    BillType.ELECTRICITY -> ContactDestinationsType.BILL_ELECTRICITY.apiName
                                    BillType.GAS -> ContactDestinationsType.BILL_GAS.apiName
                                    // UNKNOWN, CUSTOM, MUNICIPALITY_7 and TAX have no destination
                                    // of their own here and all map to BILL_MOBILE.
                                    BillType.UNKNOWN -> ContactDestinationsType.BILL_MOBILE.apiName
                                    BillType.IMMOBILE_PHONE -> ContactDestinationsType.BILL_PHONE.apiName
                                    BillType.MOBILE_PHONE -> ContactDestinationsType.BILL_MOBILE.apiName
                                    // MUNICIPALITY_DUE maps to the water destination rather than
                                    // to one of its own.
                                    BillType.MUNICIPALITY_DUE -> ContactDestinationsType.BILL_WATER.apiName
                                    BillType.CUSTOM -> ContactDestinationsType.BILL_MOBILE.apiName
                                    BillType.MUNICIPALITY_7 -> ContactDestinationsType.BILL_MOBILE.apiName
                                    BillType.TAX -> ContactDestinationsType.BILL_MOBILE.apiName
                                }
                            )
                        }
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

                    // This button does not share anything itself; it asks the view model to show
                    // the sheet, and the new flag comes back in as showShareSheet.
                    SmallTextButton(
                        modifier = Modifier.padding(end = 10.dp),
                        onClick = { onShowShareSheet() },
                        text = "اشتراک گذاری",
                        shape = RoundedCornerShape(8.dp),
                        leftIcon = painterResource(id = UiR.drawable.ic_share),
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = AppTheme.palette.background2,
                            contentColor = AppTheme.palette.blue
                        )
                    )
                }
            }

        }
    }

    // The Sheet sits outside the Box whose drawing is recorded, so the sheet's own content is not
    // part of the captured image.
    Sheet(
        onClose = onHideSHareSheet,
        showSheet = showShareSheet,
        header = {
            SheetDefaults.SheetClosableHeader(
                onCloseClick = { onHideSHareSheet() },
                title = stringResource(R.string.share_rec)
            )
        },
    ) {
        // The left item shares the receipt as an image, and the right item shares it as text.
        ShareBottomSheetContent(
            onLeftItemClick = {
                coroutineScope.launch {
                    // toImageBitmap is a suspend call, which is why it runs inside the launched
                    // coroutine; it reads what the layer last recorded from the Box.
                    val bitmap = graphicsLayer.toImageBitmap()
                    // The value returned by saveImage is passed straight to shareImageUri through
                    // also, so sharing happens only after the save call returns.
                    saveImage(bitmap.asAndroidBitmap(), context).also {
                        shareImageUri(it, context)
                    }
                }
            },
            onRightItemClick = { context.shareText(result.toPersianFormattedText()) }
        )
    }
}

/**
 * The preview relies on the stateless composable's defaults, and its billType string "ELECTRICITY"
 * goes through toBillType just like live data.
 */
@Preview
@Composable
private fun SuccessBillPayScreenStateLessPreview() {
    // The theme wrapper supplies AppTheme.palette, which every colour in the stateless composable
    // reads.
    HamrahPlusTheme() {
        SuccessBillPayScreenStateLess(
            result = BillPayResponse(
                billId = "123123123",
                depositNumber = "123123123",
                amount = "12220000",
                payId = "ی22299",
                referralNumber = "123123123",
                date = "1400/02/12",
                billType = "ELECTRICITY",
            )
        )
    }
}
