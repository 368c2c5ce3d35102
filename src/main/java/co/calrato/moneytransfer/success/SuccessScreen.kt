/*
 * Shows the receipt after a money transfer and lets the user share it as text or as an image, or
 * open a sheet that adds the destination to contacts. SuccessScreen reads the user name and both
 * sheet flags from SuccessScreenViewModel and passes them, with view model callbacks, into
 * SuccessScreenStateLess, which keeps only a remembered coroutine scope and graphics layer. That
 * composable places two sheets above a receipt box whose drawing is recorded into the layer. The
 * share sheet's left item hands the layer to shareSuccessImage. Its right item builds text with
 * toPersianFormattedText and passes it to shareText, which opens the system chooser.
 */
package co.calrato.moneytransfer.success

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.hamrahplus.designsystem.components.baseSheet.ShareBottomSheetContent
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.contact.AddDestinationContent
import co.calrato.hamrahplus.designsystem.components.contact.AddToContactsTextButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.surface.SuccessSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.sheet.SheetDefaults
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R as UiR
import co.calrato.moneytransfer.R
import co.calrato.moneytransfer.sheet.transfermethod.TransferType
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch
import util.BankInfo

/**
 * Collects the view model's two flows with lifecycle awareness, so collection pauses while the
 * lifecycle is below STARTED. Reading each value here means every emission recomposes this
 * function and the stateless child. When no view model is passed, hiltViewModel supplies one from
 * the nearest ViewModelStoreOwner.
 */
@Composable
internal fun SuccessScreen(
    modifier: Modifier = Modifier,
    successInfo: SuccessInfo,
    onAddToContactClick: (String, String) -> Unit = { _, _ -> },
    viewModel: SuccessScreenViewModel = hiltViewModel(),
) {
    val userInfo = viewModel.userInfo.collectAsStateWithLifecycle()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The user info string goes in positionally as userInfoState and is shown under the
    // owner_account_name label in the first card. hideBottomSheet is wired to the close of the
    // add-contact sheet, not the share sheet.
    SuccessScreenStateLess(
        userInfo.value,
        modifier = modifier,
        successInfo = successInfo,
        showSheet = uiState.value.isShowAddContactSheet,
        hideIssueOrGuaranteeSheet = viewModel::hideBottomSheet,
        onAddToContactClick = onAddToContactClick,
        showShareSheet = uiState.value.isShowShareSheet,
        onHideSHareSheet = viewModel::hideShareBottomSheet,
        onClickShare = viewModel::showShareBottomSheet
    )
}

/**
 * All state arrives through parameters, so the screen can be driven without a view model. With the
 * defaults both sheets stay hidden and every callback does nothing.
 */
@Composable
internal fun SuccessScreenStateLess(
    userInfoState: String,
    modifier: Modifier = Modifier,
    successInfo: SuccessInfo,
    showSheet: Boolean = false,
    hideIssueOrGuaranteeSheet: () -> Unit = {},
    onAddToContactClick: (String, String) -> Unit = { _, _ -> },
    showShareSheet: Boolean = false,
    onHideSHareSheet: () -> Unit = {},
    onClickShare: () -> Unit = {},
) {
    // The image share is launched in this scope, which is tied to the composition, so it is
    // cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Remembered, so recompositions reuse the same layer instance. The draw modifier below and the
    // share lambda must point at one object for the shared image to match the screen.
    val graphicsLayer = rememberGraphicsLayer()
    val context = LocalContext.current
    // Any exception from the lookup becomes null, and the matching row then gets a null icon
    // instead of failing the screen. These lookups are not remembered and run again on each
    // recomposition.
    val sourceBankInfo = try {
        BankInfo.getBankByCardOrIban(successInfo.source)
    } catch (e: Exception) {
        null
    }
    val destinationBankInfo = try {
        BankInfo.getBankByCardOrIban(successInfo.destination)
    } catch (e: Exception) {
        null
    }
    val sourceNumberName: String
    val destinationNumberName: String
    // Only CARD gets card labels. Every other TransferType falls through to the account labels.
    // The same two labels feed both the receipt rows and the shared text, so the two stay
    // consistent.
    when (successInfo.transferType) {
        TransferType.CARD -> {
            sourceNumberName = stringResource(R.string.source_card_number)
            destinationNumberName = stringResource(R.string.destination_card_number)
        }

        else -> {
            sourceNumberName = stringResource(R.string.source_account_number)
            destinationNumberName = stringResource(R.string.destination_account_number)
        }
    }

    // Keyed on the amount, so formatting reruns only when it changes. Locale.US groups with commas
    // whatever the device locale, e.g. 1500000 becomes "1,500,000".
    val amountText = remember(successInfo.amount) {
        NumberFormat.getNumberInstance(Locale.US).format(successInfo.amount)
    }

    // Visibility comes entirely from showSheet. Closing only reports through
    // hideIssueOrGuaranteeSheet, and the sheet stays open until the caller flips the flag.
    Sheet(onClose = hideIssueOrGuaranteeSheet, showSheet = showSheet) {
        AddDestinationContent(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            false,
            when (successInfo.destination.replace("-", "").length) {
                // The destination type is chosen from its length after dashes are removed. For
                // example, "6037-9912-3456-7890" gives 16 characters, so CARD. A length of 24
                // gives IBAN. Any other length, including an empty string, gives DEPOSIT. The same
                // rule is repeated in onAddToContactClickInternal, and the two must change
                // together.
                16 -> ContactDestinationsType.CARD
                24 -> ContactDestinationsType.IBAN
                else -> ContactDestinationsType.DEPOSIT
            },
            successInfo.destinationName,
            successInfo.destination,
            { _, _ -> }
        )
    }
    // Both the header's close button and the sheet's own dismissal call onHideSHareSheet, so the
    // view model is the single place that hides it.
    Sheet(onClose = onHideSHareSheet, showSheet = showShareSheet, header = {
        SheetDefaults.SheetClosableHeader(
            title = stringResource(R.string.share_rec),
            onCloseClick = onHideSHareSheet
        )
    }) {
        // Resolved here because stringResource needs a composable context. The click lambdas below
        // are not composable and cannot call it themselves.
        val sharableTitle = stringResource(successInfo.transferType.titleRes)
        // The left item shares the recorded receipt image and the right item shares text. The text
        // is built from the same owner name, labels, formatted amount and title shown on screen.
        ShareBottomSheetContent(
            onLeftItemClick = {
                scope.launch {
                    // Passes the layer that the Box below records on every draw, so it carries
                    // whatever the receipt last drew.
                    shareSuccessImage(graphicsLayer, context)
                }
            },
            onRightItemClick = {
                shareText(
                    context,
                    successInfo.toPersianFormattedText(
                        userInfoState,
                        sourceNumberName,
                        destinationNumberName,
                        amountText,
                        sharableTitle
                    )
                )
            },
        )
    }
    // Every frame of this box is recorded into graphicsLayer and then drawn from it. The layer
    // therefore always holds the last frame of the receipt, which shareSuccessImage turns into an
    // image. Without drawLayer the receipt would be recorded but not shown on screen.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawWithContent {
                graphicsLayer.record {
                    // The label selects the drawWithContent receiver, so this draws the box's
                    // content rather than calling through the record lambda's own draw scope.
                    this@drawWithContent.drawContent()
                }
                drawLayer(graphicsLayer)
            }
    ) {
        // The caller's modifier is applied to the surface inside the recorded box, not to the box
        // itself. Anything it changes is therefore part of the captured image.
        SuccessSurface(modifier) {
            // safeDrawingPadding keeps the rows clear of system bars and cutouts. verticalScroll
            // lets a tall receipt scroll on short screens.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .safeDrawingPadding()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bold16(
                        text = stringResource(R.string.payment_success_info),
                        color = AppTheme.palette.onPrimary
                    )
                    // A null contentDescription keeps the icon out of accessibility, since the
                    // text beside it already states the result. Modifier order matters: size fixes
                    // 24dp, padding insets it, and the circle background fills only the inner
                    // 16dp, where the tinted check is painted.
                    Icon(
                        painter = painterResource(id = UiR.drawable.ic_checked),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(4.dp)
                            .background(color = AppTheme.palette.onPrimary, shape = CircleShape),
                        tint = AppTheme.palette.success
                    )
                }
                // Sender-side card. Only the first row has top padding and only the last has
                // bottom padding and no spacer, so the card's edges stay even.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = AppTheme.palette.background2
                    ),
                    border = BorderStroke(
                        width = .5.dp,
                        color = AppTheme.palette.background4
                    )
                ) {
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = stringResource(R.string.owner_account_name),
                        value = userInfoState,
                        imageRes = null,
                        showSpacer = true
                    )
                    // When the bank lookup failed above, imageRes is null and the row is given no
                    // bank icon.
                    ItemInfo(
                        modifier = Modifier
                            .padding(horizontal = 21.dp),
                        key = sourceNumberName,
                        value = successInfo.source,
                        imageRes = sourceBankInfo?.iconRes,
                        showSpacer = true
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(horizontal = 21.dp),
                        key = stringResource(R.string.date_and_time),
                        value = successInfo.dateAndTime,
                        imageRes = null,
                        showSpacer = true
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = stringResource(R.string.payment_type),
                        value = stringResource(successInfo.transferType.titleRes),
                        imageRes = null,
                        showSpacer = false
                    )
                }
                // Destination-side card. It uses smaller vertical padding than the first card so
                // the two sit closer together.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = AppTheme.palette.background2
                    ),
                    border = BorderStroke(
                        width = .5.dp,
                        color = AppTheme.palette.background4
                    )
                ) {
                    // This is an ordinary lambda rebuilt on each recomposition. It reports the raw
                    // destination, dashes included, with the apiName of the type chosen by the
                    // length rule also used for the add-contact sheet.
                    val onAddToContactClickInternal = {
                        onAddToContactClick(
                            successInfo.destination,
                            when (successInfo.destination.replace("-", "").length) {
                                16 -> ContactDestinationsType.CARD
                                24 -> ContactDestinationsType.IBAN
                                else -> ContactDestinationsType.DEPOSIT
                            }.apiName
                        )
                    }

                    Bold14(
                        text = stringResource(R.string.init_transfer_destination_info),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp)
                            .padding(horizontal = 21.dp)
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(horizontal = 21.dp),
                        key = stringResource(R.string.owner_account_name),
                        value = successInfo.destinationName,
                        imageRes = null,
                        showSpacer = true
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(horizontal = 21.dp),
                        key = destinationNumberName,
                        value = successInfo.destination,
                        imageRes = destinationBankInfo?.iconRes,
                        showSpacer = true
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(horizontal = 21.dp),
                        key = stringResource(R.string.amount),
                        value = amountText,
                        imageRes = null,
                        showSpacer = true
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(horizontal = 21.dp),
                        key = stringResource(R.string.reference_number),
                        value = successInfo.referenceNumber,
                        imageRes = null,
                        showSpacer = true
                    )
                    ItemInfo(
                        modifier = Modifier
                            .padding(horizontal = 21.dp),
                        key = stringResource(R.string.deposit_id),
                        value = successInfo.payId,
                        imageRes = null,
                        showSpacer = false
                    )
                    // align works here because Card content is a ColumnScope. End puts the button
                    // on the trailing edge, which is the right side in left-to-right layouts and
                    // the left side in right-to-left ones.
                    AddToContactsTextButton(
                        modifier = Modifier
                            .padding(end = 9.dp)
                            .align(Alignment.End),
                        onClick = onAddToContactClickInternal,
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
                    // Clicking only asks the view model to show the share sheet. The sheet appears
                    // once showShareSheet comes back true through uiState.
                    SmallTextButton(
                        onClick = onClickShare,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = AppTheme.palette.background2,
                            contentColor = AppTheme.palette.blue
                        ),
                        text = stringResource(R.string.share),
                        leftIcon = painterResource(id = UiR.drawable.ic_share)
                    )
                }
            }
        }
    }
}

/**
 * Sends plain text through ACTION_SEND. The intent is wrapped in a chooser, so the user picks the
 * target app every time instead of a saved default. The caller in this file omits title, so the
 * fixed default is used.
 */
fun shareText(
    context: Context,
    text: String,
    title: String = "اشتراک گذاری رسید"
) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, title))
}

@Preview(showBackground = true, showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ConfirmationScreenPreview() {
    HamrahPlusTheme {
    }
}
