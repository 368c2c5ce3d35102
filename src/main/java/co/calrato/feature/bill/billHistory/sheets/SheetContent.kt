/*
 * Compose bodies for two bill-payment bottom sheets: one picks a card or account payment source,
 * and the other collects the codes that confirm a payment. Neither composable owns the deposit
 * filter, OTP timer or loading flag. The caller passes these in and gets user actions back through
 * callbacks. DepositsSheetContent picks one of two lists from the current filter and shows it as a
 * keyed lazy list. DoPaySheetContent keeps its two text field states locally and reads them only
 * on submit, turning them into a DoPaySheetResult whose shape depends on the pay type.
 */
package co.calrato.feature.bill.billHistory.sheets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.bill.BillPayType
import co.calrato.feature.bill.R
import co.calrato.feature.bill.billListScreen.payMethod.DoPaySheetResult
import co.calrato.hamrahplus.designsystem.components.bankAccount.BankAccount
import co.calrato.hamrahplus.designsystem.components.button.OtpButton
import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.PasswordInputText
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * Both filter chips use these colors. Because they come from AppTheme.palette, this must be called
 * inside composition.
 */
@Composable
fun depositFilterColors(): SelectableChipColors = FilterChipDefaults.filterChipColors(
    selectedContainerColor = AppTheme.palette.primary,
    containerColor = AppTheme.palette.background1,
    labelColor = AppTheme.palette.tertiary5,
    selectedLabelColor = AppTheme.palette.onPrimary
)

/**
 * Chip clicks only call onCardFilter or onAccountFilter, so the highlighted chip and the shown
 * list change only when the caller passes a new depositFilter. deposits.first is shown for Card
 * and deposits.second for Account.
 */
@Composable
fun DepositsSheetContent(
    onCardFilter: () -> Unit,
    onAccountFilter: () -> Unit,
    deposits: Pair<List<DepositSheetModel>, List<DepositSheetModel>>,
    depositFilter: DepositFilter,
    onSelectedSource: (DepositSheetModel) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With elevation and border both null, selected and unselected chips differ only in
            // container and label color.
            FilterChip(
                selected = depositFilter == DepositFilter.Card,
                onClick = onCardFilter,
                label = { cardFilterLabel() },
                shape = RoundedCornerShape(8.dp),
                colors = depositFilterColors(),
                elevation = null,
                border = null
            )
            FilterChip(
                selected = depositFilter == DepositFilter.Account,
                onClick = onAccountFilter,
                label = { accountFilterLabel() },
                shape = RoundedCornerShape(8.dp),
                colors = depositFilterColors(),
                elevation = null,
                border = null
            )
        }

        // Keyed on both inputs, so the list is picked again when either changes. For example,
        // switching from Card to Account returns deposits.second, and recompositions with the same
        // pair and filter reuse the earlier pick.
        val list = remember(deposits, depositFilter) {
            when (depositFilter) {
                DepositFilter.Card -> deposits.first
                DepositFilter.Account -> deposits.second
            }
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Items are keyed by id so that animateItem can animate insertions, removals and
            // moves. Ids must be unique within one list, because LazyColumn rejects duplicate
            // keys. Each row shows cardNumber when it is non-empty and otherwise falls back to
            // depositNumber. For example, an account entry with cardNumber "" displays its
            // depositNumber.
            items(
                items = list,
                key = { it.id }
            ) { deposit ->
                BankAccount(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateItem(),
                    depositNumber = deposit.cardNumber.takeIf { it.isNotEmpty() } ?: deposit.depositNumber,
                    isFavorite = deposit.isFavorite,
                    onClick = { onSelectedSource(deposit) },
                )
            }
        }
    }
}

/**
 * The text states are remembered here, so they survive recomposition but start empty again once
 * this sheet leaves composition. onCancel defaults to doing nothing.
 */
@Composable
fun DoPaySheetContent(
    errorMessage: String?,
    payMethod: BillPayType,
    otpButtonState: OtpButtonState,
    resendSecondsLeft: Int,
    isLoading: Boolean,
    onBillPayOtpRequest: () -> Unit,
    onPayBill: (DoPaySheetResult) -> Unit,
    onCancel: () -> Unit = {},
) {
    val passwordState = rememberTextFieldState()
    val cardPasswordState = rememberTextFieldState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null errorMessage adds no row, so the rest of the form moves up.
        errorMessage?.let {
            Regular12(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.palette.error,
                textAlign = TextAlign.Center
            )
        }
        // The Boolean target makes the card-code field animate in or out when payMethod switches
        // to or from CARD_BILL_PAYMENT. cardPasswordState lives outside this block, so anything
        // typed before hiding is still there when the field comes back.
        AnimatedContent(
            targetState = payMethod == BillPayType.CARD_BILL_PAYMENT
        ) { show ->
            if (show) {
                // maxLength(4) refuses input that would go past four characters, for example a
                // fifth digit.
                PasswordInputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = cardPasswordState,
                    inputTransformation = InputTransformation.maxLength(4),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    label = {
                        CardPasswordLabel()
                    }
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // This button only forwards the request. Its appearance and countdown come entirely
            // from otpButtonState and resendSecondsLeft, which the caller updates.
            OtpButton(
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp),
                onClick = { onBillPayOtpRequest() },
                otpButtonState = otpButtonState,
                resendSecondsLeft = resendSecondsLeft
            )
            // Both row children use weight 1f, so the OTP button and this field each take half the
            // row width.
            PasswordInputText(
                modifier = Modifier.weight(1f),
                state = passwordState,
                label = { PasswordLabel() },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                )
            )
        }
        // Column spacing also applies around this spacer, so the gap above the submit button is 12
        // + 6 + 12 = 30dp.
        Spacer(modifier = Modifier.height(6.dp))
        // Submit branches on payMethod. CARD_BILL_PAYMENT sends PayByCard with the OTP field text
        // and then the card-code text. Every other pay type sends PayByDeposit with only the OTP
        // text. The texts are sent exactly as entered, including when empty.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            isLoading = isLoading,
            text = stringResource(R.string.submit_transfer_button),
            onClick = {
                if (payMethod == BillPayType.CARD_BILL_PAYMENT) {
                    onPayBill(
                        DoPaySheetResult.PayByCard(passwordState.text.toString(), cardPasswordState.text.toString())
                    )
                } else {
                    onPayBill(DoPaySheetResult.PayByDeposit(passwordState.text.toString()))
                }
            }
        )
        SmallTextButton(text = "انصراف", onClick = onCancel)
    }
}

/**
 * Text for the Card filter chip.
 */
@Composable
private fun cardFilterLabel() = Regular12(text = stringResource(R.string.filter_card))

/**
 * Text for the Account filter chip.
 */
@Composable
private fun accountFilterLabel() = Regular12(text = stringResource(R.string.filter_account))

/**
 * Label for the four-character field bound to cardPasswordState. It uses the muted tertiary3
 * color.
 */
@Composable
private fun CardPasswordLabel() = Regular12(text = stringResource(R.string.cvv2), color = AppTheme.palette.tertiary3)

/**
 * Label for the field bound to passwordState, whose text becomes the password in both result
 * types.
 */
@Composable
private fun PasswordLabel() = Regular12(text = stringResource(R.string.otp_label), color = AppTheme.palette.tertiary3)
