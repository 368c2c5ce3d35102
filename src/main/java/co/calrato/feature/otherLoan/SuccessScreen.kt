/*
 * Shows the confirmation screen for a completed loan-installment payment, filled from the shared
 * payment view model's UI state. The pay response and owner-info response supply one card of six
 * label-value rows, and any null response or field shows as "---". Only the origin-card row takes
 * its value from a parameter. The card goes into a SuccessScreenConfig with the success message
 * and return callback, and ModularSuccessScreen draws it while this function holds the share-sheet
 * visibility flag.
 */
package co.calrato.feature.otherLoan

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.toRialFormat
import co.calrato.feature.otherLoan.initial.PayOtherLoanSharedVM
import co.calrato.hamrahplus.designsystem.components.successScreen.ModularSuccessScreen
import co.calrato.hamrahplus.designsystem.components.successScreen.SuccessScreenCard
import co.calrato.hamrahplus.designsystem.components.successScreen.SuccessScreenConfig
import co.calrato.hamrahplus.designsystem.components.successScreen.SuccessScreenItem
import co.calrato.hamrahplus.ui.resouces.R

/**
 * modifier, contentPaddingValues and payOtherLoanSharedVM have no defaults and must always be
 * passed; onReturnClick defaults to a no-op.
 */
@Composable
fun SuccessScreen(
    originAccount: String = "---",
    facilityNumber: String = "---",
    ownerName: String = "---",
    amount: String = "---",
    dateTime: String = "---",
    trackingCode: String = "---",
    onReturnClick: () -> Unit = {},
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    payOtherLoanSharedVM: PayOtherLoanSharedVM,
) {
    // The padding is applied once here and handed to ModularSuccessScreen, so the content stays
    // inside the caller's insets.
    val paddingModifier = modifier.padding(contentPaddingValues)
    // remember keeps the flag across recompositions, starting closed; a plain remember does not
    // restore it after a configuration change.
    var isVisible by remember { mutableStateOf(false) }
    // Collects only while the lifecycle is at least STARTED. Each new state recomposes and
    // rebuilds the rows, so they fill in once the pay response arrives.
    val uiState by payOtherLoanSharedVM.payOtherLoanUiState.collectAsStateWithLifecycle()
    // Define the success screen content
    val successItems =
        SuccessScreenCard(
            listOf(
                SuccessScreenItem(
                    key = "کارت مبدا",
                    value = originAccount,
                    imageRes = R.drawable.ic_sepah_trimmed,
                    showSpacer = true
                ),
                SuccessScreenItem(
                    key = "شماره تسهیلات",
                    value = uiState.payLoanResponse?.loanNumber ?: "---",
                    showSpacer = true
                ),
                SuccessScreenItem(
                    key = "نام صاحب تسهیلات",
                    value = uiState.getLoanOwnerInfoResponse?.customerName ?: "---",
                    showSpacer = true
                ),
                SuccessScreenItem(
                    key = "مبلغ",
                    value = uiState.payLoanResponse?.amount?.toRialFormat() ?: "---",
                    showSpacer = true
                ),
                SuccessScreenItem(
                    key = "تاریخ و ساعت",
                    value = uiState.payLoanResponse?.paymentDate ?: "---",
                    showSpacer = true
                ),
                SuccessScreenItem(
                    key = "کد رهگیری",
                    value = uiState.payLoanResponse?.trackingNumber ?: "---",
                    showSpacer = false
                )
            )
        )

    // Rebuilt on every recomposition, with the single card as its only entry.
    val successScreenConfig = SuccessScreenConfig(
        successMessage = "پرداخت قسط با موفقیت انجام شد",
        cards = listOf(successItems),
        onReturnClick = onReturnClick,
    )

    // Display the success screen
    ModularSuccessScreen(
        modifier = paddingModifier,
        config = successScreenConfig,
        onShowShareSheet = { isVisible = true },
        onHideShareSheet = { isVisible = false },
        showShareSheet = isVisible,
        4.dp,
        null,
        null,
        {},
    )
}
