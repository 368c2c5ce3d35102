/*
 * Shows the success screen after a cheque give-back, with the inquiry result in a details card and
 * a button that shares a picture of that screen. The stateful SuccessGiveBackChequeScreen reads
 * the shared view model's uiState and the sayad id text field, then passes plain values to
 * SuccessGiveBackChequeScreenStateless. The stateless composable draws its content into a
 * GraphicsLayer while rendering. On a share click, it turns that layer into a bitmap, saves it and
 * opens a share for the saved image's uri. Nothing is drawn until the response in state is
 * non-null.
 */
package co.calrato.feature.cheque.giveBack.success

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
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.saveImage
import co.dalnono.core.utils.shareImageUri
import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.cheque.giveBack.InquiryGiveBackResponse
import co.calrato.feature.cheque.giveBack.ChequeGiveBackSharedVM
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.surface.SuccessSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateful entry point: it owns the coroutine scope and graphics layer and holds the view model,
 * so the stateless version only receives values.
 */
@Composable
internal fun SuccessGiveBackChequeScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    giveBackChequeSharedViewModel: ChequeGiveBackSharedVM,
){
    // Both are remembered here so the same scope and layer last across recompositions; the click
    // handler launches in this scope and reads from this layer.
    val scope = rememberCoroutineScope()
    val layer = rememberGraphicsLayer()

    // Collection stops while the lifecycle is below STARTED, and each new uiState value recomposes
    // this function with the current inquiry response.
    val state by giveBackChequeSharedViewModel.uiState.collectAsStateWithLifecycle()

    // The content padding is folded into the modifier here, so the stateless function gets one
    // modifier. The sayad id is read from the text field state on each recomposition, not stored
    // in uiState.
    SuccessGiveBackChequeScreenStateless(
        modifier = modifier.padding(contentPaddingValues),
        coroutineScope = scope,
        graphicsLayer = layer,
        inquiryGiveBackResponse = state.inquiryGiveBackResponse,
        sayadId = giveBackChequeSharedViewModel.sayadIdTextFieldState.text.toString()
    )
}

/**
 * The defaults for modifier, scope and layer let this run without the view model, for example in a
 * preview. The response and sayadId must always be passed.
 */
@Composable
internal fun SuccessGiveBackChequeScreenStateless(
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    graphicsLayer: GraphicsLayer = rememberGraphicsLayer(),
    inquiryGiveBackResponse: InquiryGiveBackResponse?,
    sayadId: String
){
    // Read during composition because the onClick lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // A null response draws nothing at all, so the screen stays blank until the view model holds
    // an inquiry result.
    if (inquiryGiveBackResponse != null)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawWithContent {
                // Record the content into the layer so it can be exported as an image for sharing
                graphicsLayer.record {
                    // Sends the Box's content into the layer instead of to the screen, so the
                    // layer always holds the last drawn frame for sharing.
                    this@drawWithContent.drawContent()
                }
                // Draws the recorded layer onto the screen. Without this step the content would go
                // only into the layer and the Box would look empty.
                drawLayer(graphicsLayer)
            },
        contentAlignment = Alignment.TopStart
    ) {
        SuccessSurface(
            modifier = modifier
        ) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Bold16(
                        text = "عملیات با موفقیت انجام شد",
                        color = AppTheme.palette.onPrimary
                    )

                    // The padding comes before the background, so the white circle fills only the
                    // inner 24 − 2×4 = 16dp. The check mark is tinted with the success colour on
                    // top of it.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_checked),
                        contentDescription = null,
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
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(AppTheme.palette.background2),
                    border = BorderStroke(0.5.dp,AppTheme.palette.background4)
                ) {
                    // Each row uses the same top and horizontal padding; only the last row adds
                    // bottom padding to close the card.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "شماره شبا مبدا",
                        value = inquiryGiveBackResponse.sourceIban,
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "شناسه صیاد",
                        value = sayadId,
                    )
                    // Maps the media string to a label: "PAPER" gives the paper-cheque label and
                    // "DIGITAL" the digital-cheque label. Any other value, including different
                    // casing such as "paper", gives the fallback label.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "نوع چک",
                        value = when (inquiryGiveBackResponse.chequeMedia) {
                            "PAPER" -> {
                                "چک کاغذی"
                            }
                            "DIGITAL" -> {
                                "چک صیادی (ریالی)"
                            }
                            else -> {
                                "نامشخص"
                            }
                        },
                    )

                    // Puts one holder name per line. An empty holders list gives an empty value.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "نام گیرندگان",
                        value = inquiryGiveBackResponse.holders.joinToString(separator = "\n") { it.name },
                    )

                    // The amount is formatted by toRialFormat before display.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "مبلغ",
                        value = inquiryGiveBackResponse.amount.toRialFormat(),
                    )

                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "تاریخ و ساعت",
                        value = inquiryGiveBackResponse.dueDate,
                    )

                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The share action needs a frame already drawn to the layer. It exports
                    // whatever the layer last recorded, which includes this button.
                    SmallTextButton(
                        modifier = Modifier.padding(end = 10.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = AppTheme.palette.background2,
                            contentColor = AppTheme.palette.blue
                        ),
                        onClick = {
                            coroutineScope.launch {
                                // toImageBitmap is a suspend call, which is why the click launches
                                // a coroutine instead of calling it directly.
                                val bitmap = graphicsLayer.toImageBitmap()
                                // The bitmap is converted to an Android Bitmap and saved first,
                                // because the share step takes a uri and not a bitmap.
                                val uri = saveImage(bitmap.asAndroidBitmap(),context)
                                shareImageUri(uri,context)
                            }
                        },
                        text = "اشتراک گذاری",
                        rightIcon = painterResource(id = R.drawable.ic_share),
                    )
                }
            }
        }
    }

}
