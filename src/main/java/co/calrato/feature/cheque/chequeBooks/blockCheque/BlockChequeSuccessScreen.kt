/*
 * Shows the screen that confirms a cheque was blocked, with a header, a card of the deposit,
 * serial, date and description values, and a share button. The stateful entry reads the four
 * values from the shared view model, turns each into a string, and hands them to the stateless
 * composable along with a remembered coroutine scope and graphics layer. The stateless composable
 * records its own drawing into that layer on every draw pass. When the share button is tapped, a
 * coroutine turns the latest recording into a bitmap, passes it to saveImage, and passes the
 * returned uri to shareImageUri.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque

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
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.saveImage
import co.dalnono.core.utils.shareImageUri
import co.calrato.feature.cheque.chequeBooks.ChequeBookSharedViewModel
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.CopyableItemInfo
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.surface.SuccessSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun BlockChequeSuccessScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    chequeBookSharedViewModel: ChequeBookSharedViewModel,
) {

    // If any of these view model properties is nullable and holds null, Kotlin's toString yields
    // the text "null", not the "---" default. Those defaults apply only when an argument is left
    // out.
    BlockChequeSuccessScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        coroutineScope = rememberCoroutineScope(),
        graphicsLayer = rememberGraphicsLayer(),
        registerDate = chequeBookSharedViewModel.registerChequeDate.toString(),
        description = chequeBookSharedViewModel.description.toString(),
        depositNumber = chequeBookSharedViewModel.depositNumber.toString(),
        serialNumber = chequeBookSharedViewModel.serialNumber.toString()

    )
}
/**
 * Every parameter has a default, so the preview can call this with no arguments. The scope and
 * layer passed in must live as long as this composable, because the share click uses them after
 * composition. Work launched in a scope from rememberCoroutineScope is cancelled when the
 * composable leaves composition.
 */
@Composable
fun BlockChequeSuccessScreenStateLess(
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    graphicsLayer: GraphicsLayer = rememberGraphicsLayer(),
    registerDate: String = "---",
    description: String = "---",
    depositNumber: String = "---",
    serialNumber: String = "---",

    ) {
    // The context is read here during composition because composition locals cannot be read inside
    // the onClick lambda or the coroutine it launches.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawWithContent {
                // drawWithContent replaces the default drawing. The content is first recorded into
                // the layer, and then drawLayer puts it on screen. Without drawLayer the screen
                // would stay blank. Recording again on each pass keeps the layer matching the
                // latest frame.
                graphicsLayer.record {
                    this@drawWithContent.drawContent()
                }
                drawLayer(graphicsLayer)
            }
    ) {

        // The content padding from the caller is on this modifier, inside the Box, so the padded
        // area is part of the recorded image.
        SuccessSurface(
            modifier = modifier,
        ) {
            Column(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Bold16(
                        text = "چک با موفقیت مسدود شد",
                        color = AppTheme.palette.onPrimary
                    )
                    // Size comes before padding and background, so the 24dp box is inset by 4dp on
                    // each side. The circular background and the icon then fill the inner 24 − 2×4
                    // = 16dp.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_checked),
                        modifier = Modifier
                            .size(24.dp)
                            .padding(4.dp)
                            .background(
                                color = AppTheme.palette.onPrimary,
                                shape = CircleShape
                            ),
                        contentDescription = null,
                        tint = AppTheme.palette.success
                    )
                }


                // The card's content is a column, so the four info rows below stack vertically,
                // with 16dp margins on the sides and 8dp below the card.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2),
                    border = BorderStroke(0.5.dp, AppTheme.palette.background4),

                    ) {

                    // Each copyable row gets 16dp above it and 21dp on the sides. The deposit and
                    // date keys are inline literals, while the serial key comes from the cheque
                    // feature's own string resources.
                    CopyableItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "سپرده مبدا",
                        value = depositNumber,
                    )
                    CopyableItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = stringResource(co.calrato.feature.cheque.R.string.chequeSeriesNumber),
                        value = serialNumber,
                    )
                    CopyableItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "تاریخ و ساعت",
                        value = registerDate,
                    )
                    // The description row is not copyable, and it adds 16dp at the bottom to close
                    // the card's inner spacing.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "شرح",
                        value = description,
                    )

                }
                //Screenshot
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // The share button sits at the start of a full-width row below the card.
                    SmallTextButton(
                        modifier = Modifier.padding(end = 10.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = AppTheme.palette.background2,
                            contentColor = AppTheme.palette.blue
                        ),
                        leftIcon = painterResource(id = R.drawable.ic_share),
                        text = "اشتراک گذاری",
                        onClick = {
                            coroutineScope.launch {
                                // toImageBitmap suspends, which is why it runs inside
                                // coroutineScope.launch. It reads whatever the layer last
                                // recorded, so it depends on the Box having drawn at least once.
                                val bitmap = graphicsLayer.toImageBitmap()
                                // The Compose image is converted to an Android bitmap because
                                // saveImage takes that platform type.
                                val androidBitmap = bitmap.asAndroidBitmap()
                                val uri = saveImage(androidBitmap, context)
                                // This call must come after saveImage because it needs the uri
                                // that saveImage returns.
                                shareImageUri(uri, context)
                            }

                        }
                    )
                }

            }

        }
    }
}


/**
 * The white background lets the preview show the surface and card colours against a plain
 * backdrop.
 */
@Preview(
    name = "RoundCornerButtonPreview",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
private fun BlockChequeSuccessScreenPreview() {
    HamrahPlusTheme {
        // With no arguments, all four values show "---", and a fresh scope and graphics layer are
        // remembered just for the preview.
        BlockChequeSuccessScreenStateLess()
    }
}
