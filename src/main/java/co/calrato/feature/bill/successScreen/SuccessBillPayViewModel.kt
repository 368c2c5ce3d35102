/*
 * Backs the bill payment success screen. At construction it decodes the navigation route from
 * SavedStateHandle and copies its fields into a BillPayResponse. A StateFlow carries whether the
 * share bottom sheet is open. The screen reads billPayResult and uiState, and calls the show and
 * hide methods to flip that flag.
 */
package co.calrato.feature.bill.successScreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import co.calrato.domain.model.bill.BillPayResponse
import co.calrato.feature.bill.SuccessBillPayScreenRoute
import co.calrato.feature.bill.model.SuccessBillUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SuccessBillPayViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This must stay above billPayResult, which reads it during initialization.
     */
    val billPayRoute = savedStateHandle.toRoute<SuccessBillPayScreenRoute>()

    private val _uiState = MutableStateFlow(SuccessBillUiState())
    val uiState = _uiState.asStateFlow()


    val billPayResult = BillPayResponse(
        amount = billPayRoute.amount,
        billId = billPayRoute.billId,
        billType = billPayRoute.billType,
        date = billPayRoute.date,
        depositNumber = billPayRoute.depositNumber,
        payId = billPayRoute.payId,
        referralNumber = billPayRoute.referralNumber,
    )

    fun showShareBottomSheet() = _uiState.update { it.copy(isShowShareSheet = true) }
    fun hideShareBottomSheet() = _uiState.update { it.copy(isShowShareSheet = false) }
}
