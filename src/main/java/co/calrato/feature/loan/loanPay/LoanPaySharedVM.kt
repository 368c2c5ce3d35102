/*
 * Holds shared state for a loan payment flow. Each setter copies one field into a single immutable
 * state, which is exposed as a read-only StateFlow. Choosing a source deposit also starts a
 * balance refresh and rewrites the source text field. The pay method is derived on demand from the
 * stored source.
 */
package co.calrato.feature.loan.loanPay

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.deposits.usecase.deposit.RefreshDepositBalanceUseCase
import co.calrato.domain.model.loan.LoanDetailResponse
import co.calrato.domain.model.loan.LoanPaySuccessData
import co.calrato.domain.model.loan.LoanPaymentType
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.hamrahplus.designsystem.components.baseSheet.BasePayType
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoanPaySharedVM @Inject constructor(
    private val refreshDepositBalanceUseCase: RefreshDepositBalanceUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoanPaySharedUiState())
    val uiState: StateFlow<LoanPaySharedUiState> = _uiState.asStateFlow()

    val sourceTextFieldState = TextFieldState()
    val customAmountText = TextFieldState()

    fun setSourceAccount(sourceDeposit: DepositSheetModel) {
        // The refresh is launched in viewModelScope before the state changes, so it is cancelled
        // when this view model is cleared, and its return value is discarded.
        refreshSelectedSourceBalance(sourceDeposit.depositNumber)
        _uiState.value = _uiState.value.copy(
            sourceNumber = sourceDeposit,
        )
        // Clearing first stops the new source from being appended to the previous text. The field
        // shows the card number, or the deposit number when the card number is empty.
        sourceTextFieldState.clearText()
        sourceTextFieldState.edit {
            append(sourceDeposit.cardNumber.ifEmpty { sourceDeposit.depositNumber })
        }
    }

    fun refreshSelectedSourceBalance(depositNumber: String) {
        refreshBalance(depositNumber)
    }

    private fun refreshBalance(depositNumber: String) {
        viewModelScope.launch {
            refreshDepositBalanceUseCase(depositNumber)
        }
    }

    fun setSelectedType(selectedType: LoanPaymentType) {
        _uiState.value = _uiState.value.copy(
            selectedLoanPayType = selectedType
        )
    }

    fun setLoanDetail(loanDetail: LoanDetailResponse) {
        _uiState.value = _uiState.value.copy(
            loanDetail = loanDetail
        )
    }

    /**
     * Only the payment type goes back to null, so the loan, detail and source stay chosen.
     */
    fun removeSelectedType() {
        _uiState.value = _uiState.value.copy(
            selectedLoanPayType = null
        )
    }

    fun setLoanResponse(selectedLoan: LoanResponse) {
        _uiState.value = _uiState.value.copy(
            loanResponse = selectedLoan
        )
    }

    fun getBillPayType(): BasePayType {
        // A card number of "" or " " selects BY_DEPOSIT, and any other text selects BY_CARD.
        return if (uiState.value.sourceNumber.cardNumber.isBlank()) {
            BasePayType.BY_DEPOSIT
        } else {
            BasePayType.BY_CARD
        }
    }

    fun setLoanPaySuccessData(loanPaySuccessData: LoanPaySuccessData) {
        _uiState.value = uiState.value.copy(
            loanPaySuccessData = loanPaySuccessData
        )
    }

    fun showShareBottomSheet() {
        // update applies the copy atomically, unlike the value reassignments in the setters above.
        _uiState.update { it.copy(isShowShareSheet = true) }
    }

    fun hideShareBottomSheet() {
        _uiState.update { it.copy(isShowShareSheet = false) }
    }
}
