/*
 * Shows the result of a guarantee inquiry as a scrollable success page that can also be shared as
 * an image. SepamResultScreen watches the shared view model's uiState and, once
 * sepamInquiryResponse is present, hands it to SepamResultScreenStateLess. That composable lays
 * out a heading, a card of guarantee fields, a card of applicant fields, a share button and a back
 * button. While drawing, everything is recorded into one GraphicsLayer. The share action later
 * reads that same layer, so it can only capture what has already been drawn at least once.
 */
package co.calrato.feature.guarantee

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.remember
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.saveImage
import co.dalnono.core.utils.shareImageUri
import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.guarantee.GuaranteeResponse
import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.surface.SuccessSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateful entry point that connects the view model to the stateless layout. While
 * sepamInquiryResponse is null it emits nothing, so the screen stays blank until a response
 * arrives. contentPaddingValues is applied as padding on the modifier passed down, so the inset
 * ends up inside the captured image area.
 */
@Composable
fun SepamResultScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    guaranteeSharedViewModel: GuaranteeSharedViewModel,
    onBackPressed: () -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // uiState value triggers recomposition.
    val uiState by guaranteeSharedViewModel.uiState.collectAsStateWithLifecycle()
    // let runs the layout only for a non-null response, so the stateless composable never has to
    // handle a missing result.
    uiState.sepamInquiryResponse?.let { response ->
        SepamResultScreenStateLess(
            modifier = modifier.padding(contentPaddingValues),
            sepamResult = response,
            onBackPressed = onBackPressed
        )
    }
}


/**
 * Stateless layout for one GuaranteeResponse. The coroutine scope and graphics layer are
 * remembered by default but can be passed in, and the share action uses whichever instances the
 * composable receives. The scope is tied to this composition, so a share still running when the
 * screen leaves is cancelled.
 */
@Composable
fun SepamResultScreenStateLess(
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    graphicsLayer: GraphicsLayer = rememberGraphicsLayer(),
    sepamResult: GuaranteeResponse,
    onBackPressed: () -> Unit = {},
) {
    // Read during composition so the share lambda can capture it; a composition local cannot be
    // read inside the click callback.
    val context = LocalContext.current
    // The outer Box takes a fresh Modifier, while the caller's modifier (with its padding) goes to
    // SuccessSurface. That way the padded surface lies inside the area the Box records.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawWithContent {
                // Record the content into the graphics layer so it can be shared as an image
                graphicsLayer.record {
                    // drawContent inside record sends the children's draw commands into the layer
                    // rather than to the screen. Everything inside the Box is part of the shared
                    // image, including the share and back buttons.
                    this@drawWithContent.drawContent()
                }
                // Draws the recorded layer on screen. Without this call the content would only be
                // recorded and the screen would stay empty.
                drawLayer(graphicsLayer)
            },
        contentAlignment = Alignment.TopStart
    ) {
        SuccessSurface(
            modifier = modifier,
        ) {
            // The scroll modifier clips and offsets its content. Because recording happens at the
            // Box level, the image matches what is currently visible, not the full scrolled
            // height.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bold16(
                        text = "استعلام ضمانتنامه",
                        color = AppTheme.palette.onPrimary,
                    )
                    // The content description is null, so accessibility services treat the icon as
                    // decorative. size(24) followed by padding(4) leaves a 16dp inner area, which
                    // holds both the circular onPrimary background and the success-tinted check.
                    Icon(
                        painter = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_checked),
                        null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(4.dp)
                            .background(
                                color = AppTheme.palette.onPrimary,
                                shape = CircleShape
                            ),
                        tint = AppTheme.palette.success
                    )
                }
                // The guarantee details card has eight label/value rows in a fixed order. Every
                // row except the last passes showSpacer = true, and the last one closes the card
                // with 16dp bottom padding.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = AppTheme.palette.background2
                    ),
                    border = BorderStroke(0.5.dp, AppTheme.palette.background4)
                ) {
                    Bold14(
                        text = "مشخصات ضمانتنامه",
                        color = AppTheme.palette.tertiary4,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp)
                    )

                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 21.dp),
                        key = "نام ذینفع",
                        value = sepamResult.beneficiaryName,
                        showSpacer = true
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 21.dp),
                        key = "کد سپام",
                        value = sepamResult.sepamCode,
                        showSpacer = true
                    )
                    // The amount is turned into display text with toRialFormat; the other values
                    // in this card are passed through as they are.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 21.dp),
                        key = "مبلغ",
                        value = sepamResult.amount.toRialFormat(),
                        showSpacer = true
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 21.dp),
                        key = "تاریخ و ساعت صدور",
                        value = sepamResult.registrationDate,
                        showSpacer = true
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 21.dp),
                        key = "تاریخ و ساعت انقضا",
                        value = sepamResult.maturityDate,
                        showSpacer = true
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 21.dp),
                        key = "مدت روز اعتبار",
                        value = sepamResult.durationDay,
                        showSpacer = true
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 21.dp),
                        key = "شعبه صادر کننده",
                        value = sepamResult.branchName,
                        showSpacer = true
                    )
                    // showSpacer is false here because this is the last row of the card. Its
                    // bottom padding takes the place of a separator.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 12.dp, bottom = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "وضعیت ضمانتنامه",
                        value = sepamResult.guaranteeStatusDescription,
                        showSpacer = false
                    )
                }

                // The applicant card has a 6dp top padding. Added to the previous card's 8dp
                // bottom padding, this gives a 14dp gap between the two cards.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 8.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = AppTheme.palette.background2
                    ),
                    border = BorderStroke(0.5.dp, AppTheme.palette.background4)
                ) {
                    Bold14(
                        text = "اطلاعات ضمانت\u200cخواه",
                        color = AppTheme.palette.tertiary4,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp)
                    )

                    // Rows in this card use 16dp top padding, while the first card uses 12dp.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "نام و نام خانوادگی",
                        value = sepamResult.applicantName,
                        showSpacer = true
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "کد ملی",
                        value = sepamResult.applicantNationalCode,
                        showSpacer = true
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "کدپستی",
                        value = sepamResult.applicantPostalCode,
                        showSpacer = true
                    )
                    // The address gets its own Row instead of ItemInfo so that a long value can
                    // wrap onto several lines. The label keeps a fixed place beside it.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, bottom = 16.dp)
                            .padding(horizontal = 21.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) makes the Row measure the unweighted label first and give all
                        // remaining width to the address. Text beyond three lines is cut off with
                        // an ellipsis.
                        Regular12(
                            text = sepamResult.applicantAddress,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .weight(1f),
                            color = AppTheme.palette.tertiary4,
                            textAlign = TextAlign.Start,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis
                        )
                        Regular12(
                            text = "آدرس",
                            modifier = Modifier
                                .padding(start = 16.dp, end = 8.dp),
                            color = AppTheme.palette.tertiary3,
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The remember keys are the scope, the layer and the context, so the lambda is
                    // rebuilt only when one of them changes. This keeps a stable onClick for
                    // SmallTextButton across recompositions.
                    val onShare: () -> Unit = remember(coroutineScope, graphicsLayer, context) {
                        {
                            // toImageBitmap is a suspend function, so the capture runs in the
                            // composition's scope instead of blocking the click handler.
                            coroutineScope.launch {
                                // The bitmap holds whatever the layer recorded in its most recent
                                // draw pass. Content that has not been drawn yet cannot appear in
                                // it.
                                val bitmap = graphicsLayer.toImageBitmap()
                                // The ImageBitmap is converted to an Android Bitmap for saveImage,
                                // and its result is passed with the context to shareImageUri.
                                shareImageUri(saveImage(bitmap.asAndroidBitmap(), context), context)
                            }
                        }
                    }
                    SmallTextButton(
                        modifier = Modifier.padding(end = 10.dp),
                        onClick = onShare,
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = AppTheme.palette.background2,
                            contentColor = AppTheme.palette.blue
                        ),
                        shape = RoundedCornerShape(8.dp),
                        text = "اشتراک گذاری",
                        leftIcon = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_share)
                    )
                }
                // The back button only invokes onBackPressed. Its default in both composables is
                // an empty lambda, so nothing happens unless a caller supplies one.
                PrimaryStrokeButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .padding(horizontal = 16.dp),
                    text = stringResource(R.string.back_to_all),
                    onClick = onBackPressed,
                    minHeight = 60.dp
                )
            }
        }
    }
}
