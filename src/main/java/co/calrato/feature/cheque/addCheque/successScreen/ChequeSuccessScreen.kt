/*
 * Shows the confirmation screen for a newly registered cheque and lets the user share a picture of
 * it. ChequeSuccessScreen reads the entered values from AddChequeSharedViewModel, converts them to
 * plain strings and domain receivers, and passes them to ChequeSuccessScreenStateless, which only
 * renders what it is given. The stateless part records its own drawing into a GraphicsLayer on
 * every draw. The share button turns the latest recording into a bitmap inside a coroutine and
 * hands it to the shared image helpers, so a bitmap exists only after the screen has been drawn at
 * least once.
 */
package co.calrato.feature.cheque.addCheque.successScreen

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
import co.calrato.domain.model.cheque.addCheque.Receiver
import co.calrato.feature.cheque.addCheque.AddChequeSharedViewModel
import co.calrato.feature.cheque.addCheque.addChequeReacivers.toDomain
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.surface.SuccessSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Gathers the screen's values from the shared view model and creates the scope and layer that the
 * share action needs. chequeSuccessViewModel is accepted but not read here. Because uiState is
 * read through state.value during composition, a new uiState emission recomposes this screen with
 * fresh receivers and due date.
 */
@Composable
fun ChequeSuccessScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    chequeSuccessViewModel: ChequeSuccessViewModel,
    addChequeSharedViewModel: AddChequeSharedViewModel,
) {
    val coroutineScope = rememberCoroutineScope()
    // The layer is created here and passed down so that the Box that records into it and the
    // button that reads from it use one instance.
    val graphicsLayer = rememberGraphicsLayer()
    val state =
        addChequeSharedViewModel.uiState.collectAsStateWithLifecycle()
    // contentPaddingValues is applied to the modifier that reaches SuccessSurface, which sits
    // inside the recorded Box, so the padded area also appears in the shared image.
    ChequeSuccessScreenStateless(
        modifier = modifier
            .padding(
                contentPaddingValues,
            ),
        coroutineScope = coroutineScope,
        graphicsLayer = graphicsLayer,
        sayadId =    addChequeSharedViewModel.sayadIdTextFieldState.text.toString(),
        receivers =  state.value.receivers.map { it.toDomain() },
        balance =    addChequeSharedViewModel.balanceState.text.toString(),
        dueDate =    state.value.dueDate.toString() ,
        description = addChequeSharedViewModel.detailState.text.toString(),
        referralNumber = addChequeSharedViewModel.getReferralId()
    )
}

/**
 * Renders the success card from plain values, with no view model of its own. The scope and layer
 * fall back to remembered instances when the caller omits them. description and referralNumber may
 * be null; referralNumber is accepted but not displayed.
 */
@Composable
fun ChequeSuccessScreenStateless(
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    graphicsLayer: GraphicsLayer = rememberGraphicsLayer(),
    sayadId: String,
    receivers:List<Receiver>,
    balance:String,
    dueDate:String,
    description:String?,
    referralNumber:String?,
) {
    // The context is captured during composition because the click lambda runs outside composition
    // and cannot read LocalContext there.
    val context = LocalContext.current
    // The Box takes a fresh Modifier rather than the caller's one, and the caller's modifier goes
    // to SuccessSurface instead. Each draw pass first records the content into graphicsLayer and
    // then draws that layer, so what is on screen and what gets shared come from the same
    // recording.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawWithContent {
                // call record to capture the content in the graphics layer
                graphicsLayer.record {
                    // draw the contents of the composable into the graphics layer
                    this@drawWithContent.drawContent()
                }
                // draw the graphics layer on the visible canvas
                drawLayer(graphicsLayer)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        SuccessSurface(
            modifier = modifier,
        ) {
            // The column scrolls inside the recorded Box, so the shared bitmap holds the content
            // as currently drawn rather than the whole column.
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bold16(
                        text = "چک با موفقیت ثبت شد",
                        color = AppTheme.palette.onPrimary
                    )
                    // Modifier order matters here: size fixes 24dp, padding takes 4dp from each
                    // side, and background then fills only the inner 16dp with a circle. The
                    // tinted check icon is drawn over that circle.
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
                // The card groups the detail rows. Its 0.5dp border uses a different palette
                // colour from the container.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = AppTheme.palette.background2,
                    ),
                    border = BorderStroke(.5.dp, AppTheme.palette.background4)
                ) {
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "شناسه صیاد",
                        value = sayadId,
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "نوع چک",
                        value = "چک صیادی",
                    )
                    // Receiver names are joined by line breaks, for example names A and B give
                    // "A\nB". An empty list gives an empty value.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "نام گیرندگان",
                        value = receivers.joinToString("\n") { it.name },
                    )
                    // The raw balance text is formatted by toRialFormat only for display; the
                    // original string is not changed.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "مبلغ",
                        value = balance.toRialFormat(),
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "تاریخ و ساعت",
                        value = dueDate,
                    )
                    // A null description shows "---" so that the row never appears empty.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "شرح چک",
                        value = description?:"---",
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
                    val painterShare = painterResource(id = R.drawable.ic_share)
                    // A tap launches a coroutine on the remembered scope, so the work is cancelled
                    // if this composable leaves composition before it finishes.
                    SmallTextButton(
                        modifier = Modifier.padding(end = 10.dp),
                        onClick = {
                            coroutineScope.launch {
                                // toImageBitmap is a suspend call that turns the layer's last
                                // recording into a bitmap. The bitmap is converted to an Android
                                // Bitmap, the result of saveImage is passed straight to
                                // shareImageUri, and both calls use the captured context.
                                val bitmap = graphicsLayer.toImageBitmap()
                                // save the captured screen as an image and share it
                                shareImageUri(
                                    saveImage(bitmap.asAndroidBitmap(), context),
                                    context
                                )
                            }
                        },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = AppTheme.palette.blue,
                            containerColor = AppTheme.palette.background2
                        ),
                        shape = RoundedCornerShape(8.dp),
                        text = "اشتراک گذاری",
                        leftIcon = painterShare
                    )

                }

            }


        }
    }
}
