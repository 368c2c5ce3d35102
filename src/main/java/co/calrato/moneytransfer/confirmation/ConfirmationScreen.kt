/*
 * Renders a read-only summary of a pending money transfer and returns the user's choice through
 * two callbacks. ConfirmationScreen first derives display values from ConfirmationInfo: bank
 * icons, a grouped amount string, and row titles that depend on the transfer type. It then lays
 * them out in a card (bank icon, recipient, amount, then source, destination and payment-type
 * rows), followed by a confirm button and an edit button. The screen holds no state beyond
 * remembered derivations, so everything comes in through ConfirmationInfo and goes out through
 * onContinue or onEdit.
 */
package co.calrato.moneytransfer.confirmation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.asBankInfo
import co.calrato.domain.model.bank.Bank
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.moneytransfer.R
import co.calrato.moneytransfer.sheet.transfermethod.TransferType

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import java.text.NumberFormat
import java.util.Locale

import util.BankInfo

@Composable
internal fun ConfirmationScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    confirmationInfo: ConfirmationInfo,
    onEdit: () -> Unit = {},
    onContinue: () -> Unit,
) {
    // The source is a card or an own deposit, never an IBAN: a deposit number read as an IBAN
    // names a wrong bank, so only a card number is looked up.
    val sourceBankInfo = remember(confirmationInfo.source) {
        // The lookup can return null, which is why the source row falls back to a fixed icon.
        // Keying remember on source means the lookup reruns only when the source string changes.
        BankInfo.getBankByCardNumber(confirmationInfo.source)
    }

    val formattedAmount = remember(confirmationInfo.amount) {
        // Locale.US fixes comma grouping whatever the device locale is, so an amount of 1500000
        // always becomes "1,500,000" before it is placed into the rial string.
        NumberFormat.getNumberInstance(Locale.US).format(confirmationInfo.amount)
    }

    // Only CARD gets card wording, and every other transfer type falls into the account-number
    // titles. The destination title below uses the same split, so the two rows always match.
    val sourceTitle = when (confirmationInfo.transferType) {
        TransferType.CARD -> stringResource(R.string.source_card_number)
        else -> stringResource(R.string.source_account_number)
    }
    val destinationTitle = when (confirmationInfo.transferType) {
        TransferType.CARD -> stringResource(R.string.destination_card_number)
        else -> stringResource(R.string.destination_account_number)
    }

    // The chosen bank, not the destination number, supplies the icon for both the header image and
    // the destination row. It is remembered per bank so the mapping is not redone on every
    // recomposition.
    val bankInfo = remember(confirmationInfo.bank) { confirmationInfo.bank.asBankInfo() }

    // The caller's content padding wraps the whole column, while the card and the button group
    // each add their own 16.dp inside it.
    Column(modifier = modifier.padding(contentPaddingValues)) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2),
            border = BorderStroke(0.5.dp, AppTheme.palette.background4)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val context = LocalContext.current
                // The bank's drawable resource id is handed to Coil as the request data, and
                // crossfade makes the icon fade in rather than appear abruptly.
                val request = ImageRequest.Builder(context)
                    .data(bankInfo.iconRes)
                    .crossfade(true)
                    .build()
                // With contentDescription set to null, accessibility services treat the icon as
                // decorative, and the recipient name below it carries the meaning.
                AsyncImage(
                    modifier = Modifier
                        .padding(top = 41.dp)
                        .size(53.dp),
                    model = request,
                    contentDescription = null,
                    filterQuality = FilterQuality.Medium
                )
                Regular11(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    text = stringResource(R.string.payment_to),
                    color = AppTheme.palette.tertiary4
                )
                Bold14(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    text = confirmationInfo.destinationName,
                    color = AppTheme.palette.tertiary4
                )
                // Only the amount line is forced to right-to-left layout, so the rial text with
                // its embedded number is arranged RTL regardless of the surrounding layout
                // direction.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Rtl
                ) {
                    Regular11(
                        modifier = Modifier
                            .padding(top = 16.dp),
                        text = stringResource(R.string.rial, formattedAmount),
                        color = AppTheme.palette.primary
                    )
                }
            }
            // When the source is not recognised as a card number, sourceBankInfo is null and the
            // row shows the fixed ic_sepah_trimmed drawable instead of leaving the image empty.
            ItemInfo(
                modifier = Modifier.padding(horizontal = 21.dp),
                key = sourceTitle,
                value = confirmationInfo.source,
                imageRes = sourceBankInfo?.iconRes
                    ?: co.calrato.hamrahplus.ui.resouces.R.drawable.ic_sepah_trimmed,
                showSpacer = true
            )
            ItemInfo(
                modifier = Modifier.padding(horizontal = 21.dp),
                key = destinationTitle,
                value = confirmationInfo.destination,
                imageRes = bankInfo.iconRes
            )
            // As the last row, it has no icon and no spacer, and its bottom padding closes the
            // card. Its Modifier is passed positionally as the first argument.
            ItemInfo(
                Modifier
                    .padding(bottom = 32.dp)
                    .padding(horizontal = 21.dp),
                key = stringResource(R.string.payment_type),
                value = stringResource(confirmationInfo.transferType.titleRes),
                imageRes = null,
                showSpacer = false,
            )
        }
        // Buttons
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // onContinue is wired straight through, so any validation or submission must happen in
            // the caller.
            PrimaryGradientButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                onClick = onContinue,
                text = stringResource(R.string.confirm_and_continue)
            )

            // Because onEdit defaults to an empty lambda, callers that omit it still get a visible
            // edit button that does nothing.
            SmallTextButton(
                onClick = onEdit,
                text = stringResource(R.string.edit_information),
                leftIcon = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_profile_edit)
            )
        }
    }
}

@Composable
@Preview
private fun ConfirmationScreenPreview() {
    HamrahPlusTheme {
        // The trailing lambda binds to onContinue, the last parameter, and the sample uses the
        // first Bank entry so the preview always has a bank icon to resolve.
        ConfirmationScreen(
            confirmationInfo = ConfirmationInfo(
                bank = Bank.entries.first(),
                destinationName = "Sample Recipient",
                transferType = TransferType.CARD,
                source = "",
                destination = "",
                amount = 0L
            )
        ) {}
    }
}
