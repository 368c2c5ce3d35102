/*
 * Shows the outcome of a number conversion request held in ConvertNumberViewModel: a spinner while
 * loading, the result card when there is no error, or a centered error message otherwise.
 * ConvertResultScreen collects the view model's state and creates the coroutine scope, graphics
 * layer and context that it passes down to ConvertResultScreenStateLess. That stateless composable
 * records its own drawing into the shared graphics layer. The share button later turns that layer
 * into a bitmap, saves it and shares it. The print button hands the whole response to printText.
 */
package co.calrato.feature.convertnumbers

import kotlinx.serialization.Serializable
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.dalnono.core.utils.printText
import co.dalnono.core.utils.saveImage
import co.dalnono.core.utils.shareImageUri
import co.calrato.domain.model.convertnumber.ConvertNumberResponse
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.CopyableItemInfo
import co.calrato.hamrahplus.designsystem.components.surface.SuccessSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Serializable singleton with no fields that shares its name with the composable below;
 * serializing it carries no arguments.
 */
@Serializable
internal data object ConvertResultScreen

@Composable
fun ConvertResultScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    convertNumberViewModel: ConvertNumberViewModel
) {

    // Collected with lifecycle awareness, so state is only read while the lifecycle is at least
    // STARTED; each new state recomposes the when below.
    val uiState by convertNumberViewModel.uiState.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // One layer is remembered here and kept across recompositions, so the layer the stateless
    // content records into is the same one the share button later rasterizes.
    val graphicsLayer = rememberGraphicsLayer()
    val context = LocalContext.current
    // Branch order matters: loading is checked first, so a state that is loading and still carries
    // an old error shows the spinner. A state with loading false and a null error shows the
    // result, which is the placeholder of empty fields if no result was ever set.
    when {
        uiState.loading -> {
            // ✅ نمایش لودینگ قبل از بررسی خطا یا Result
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    strokeWidth = 4.dp
                )
            }
        }

        uiState.error == null -> {
            ConvertResultScreenStateLess(
                modifier = modifier,
                contentPaddingValues = contentPaddingValues,
                convertResult = uiState.result,
                coroutineScope = coroutineScope,
                graphicsLayer = graphicsLayer,
                context = context
            )
        }

        else -> {
            // Shows the error text from the state, with a fixed Persian fallback message used for
            // a null error.
            CenteredTextScreenStateLess(
                uiState.error ?: "مشکلی پیش آمده است"
            )
        }
    }
}

/**
 * Stateless result view; the scope, layer and context come from the caller, so the only thing this
 * composable remembers is its scroll state.
 */
@Composable
fun ConvertResultScreenStateLess(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    convertResult: ConvertNumberResponse,
    coroutineScope: CoroutineScope,
    graphicsLayer: GraphicsLayer,
    context: Context
) {
    Box(
        Modifier
            .fillMaxWidth()
            .drawWithContent {
                // Every draw pass first records the content into graphicsLayer and then draws that
                // layer, so the screen looks the same while the layer holds the latest frame for
                // capture; without the drawLayer call the content would not appear at all.
                graphicsLayer.record {
                    this@drawWithContent.drawContent()
                }
                drawLayer(graphicsLayer)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        SuccessSurface(modifier) {
            // Scrolls vertically, so the success label, the five rows and the buttons stay
            // reachable when they are taller than the screen.
            Column(
                modifier = modifier
                    .padding(contentPaddingValues)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // لیبل موفقیت
                Row(
                    modifier = Modifier.padding(bottom = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bold16(
                        "استعلام اطلاعات حساب با موفقیت انجام شد",
                        color = AppTheme.palette.onPrimary
                    )

                    // Padding is applied before background, so the circle is 16dp wide inside the
                    // 24dp icon box, with the check tinted in the success color on top.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_checked),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(4.dp)
                            .background(AppTheme.palette.onPrimary, shape = CircleShape),
                        tint = AppTheme.palette.success
                    )
                }

                // Border, colors and shape are built during composition and used only by the
                // information card below.
                val borderStroke = BorderStroke(
                    width = 0.5.dp, color = AppTheme.palette.background4
                )
                val cardColors = CardDefaults.cardColors(
                    containerColor = AppTheme.palette.background2
                )
                val roundShape = RoundedCornerShape(16.dp)

                // Single card holding all five rows; each row is inset 21dp horizontally and 16dp
                // from the one above.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    shape = roundShape,
                    colors = cardColors,
                    border = borderStroke
                ) {


                    // ردیف‌های اطلاعات
                    CopyableItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "شماره کارت",
                        value = convertResult.cardNumber,
                        showSpacer = true,
                    )

                    CopyableItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "شماره سپرده",
                        value = convertResult.depositNumber,
                        showSpacer = true,
                    )

                    CopyableItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "شماره شبا",
                        value = convertResult.ibanNumber,
                        showSpacer = true,
                    )

                    CopyableItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "نام صاحب حساب",
                        value = convertResult.owners,
                        showSpacer = true,
                    )

                    // Last row adds 16dp bottom padding and turns its spacer off, unlike the four
                    // rows above, because it closes the card; the account type is shown by its
                    // title.
                    CopyableItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "نوع حساب",
                        value = convertResult.accountType.title,
                        showSpacer = false,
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

                    SmallTextButton(
                        modifier = Modifier.padding(end = 10.dp),
                        onClick = {
                            coroutineScope.launch {
                                // Rasterizes the last frame recorded by drawWithContent, which
                                // covers the whole Box including these buttons; the call suspends,
                                // hence the launch above.
                                val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
                                // Saving comes first because the share step needs the value
                                // saveImage returns.
                                val imageUri = saveImage(bitmap, context)
                                shareImageUri(imageUri, context)
                            }
                        },
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = AppTheme.palette.background2,
                            contentColor = AppTheme.palette.blue
                        ),
                        shape = RoundedCornerShape(8.dp),
                        text = "اشتراک گذاری",
                        leftIcon = painterResource(R.drawable.ic_share)
                    )

                    // Printing needs no capture: the full response object is passed to printText
                    // with the context.
                    SmallTextButton(
                        modifier = Modifier.padding(end = 10.dp),
                        onClick = {
                            printText(context, convertResult)
                        },
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = AppTheme.palette.background2,
                            contentColor = AppTheme.palette.success
                        ),
                        shape = RoundedCornerShape(8.dp),
                        text = "چاپ",
                        leftIcon = painterResource(R.drawable.ic_print)
                    )

                }
            }
        }
    }

}

/**
 * Fills the whole screen and centers the error text in the tertiary3 color; used for the failure
 * branch of ConvertResultScreen.
 */
@Composable
fun CenteredTextScreenStateLess(errorMessage: String) {
    Box(
        modifier = Modifier.fillMaxSize(), // پر کردن کل فضای صفحه
        contentAlignment = Alignment.Center // مرکزچین کردن محتوا
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center // مرکزچین عمودی
        ) {

            Bold12(
                text = errorMessage,
                color = AppTheme.palette.tertiary3,
                textAlign = TextAlign.Center
            )
        }
    }
}
