/*
 * Keeps the bill history screen state in one StateFlow and fills it by fetching the bill list for
 * the selected type. A first fetch starts on construction. Changing the filter stores the new type
 * and then fetches again. Opening the detail sheet stores the chosen bill and marks it loading,
 * then getBillDetail at once clears loading without fetching anything.
 */
package co.calrato.feature.bill.billHistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.bill.uscase.GetBillListUseCase
import co.calrato.domain.model.bill.BillListRequest
import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.BillTypeRequest
import co.calrato.feature.bill.model.BillHistoryUiState
import jakarta.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BillHistoryViewModel @Inject constructor(private val getBillListUseCase: GetBillListUseCase) :
    ViewModel() {

    /**
     * The running fetch, kept so a newer fetch can cancel it and an older filter's response cannot
     * overwrite the list.
     */
    private var billListJob: Job? = null

    private val _uiState = MutableStateFlow(BillHistoryUiState())
    val uiState: StateFlow<BillHistoryUiState>
        get() = _uiState.asStateFlow()

    init {
        getBillList()
    }

    fun updateStatus(billType: BillTypeRequest) {
        _uiState.value = _uiState.value.copy(selectedBillType = billType)
        getBillList()
    }

    fun getBillList() {
        billListJob?.cancel()
        billListJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoadingHistory = true) }
            // The filter is read from state when the coroutine runs, so updateStatus must store
            // the type before calling getBillList.
            val request = BillListRequest(billType = uiState.value.selectedBillType)
            val response = getBillListUseCase.invoke(request)
            when (response) {
                is DataResponse.Error -> {
                    // On error only the loading flag is cleared, and the previous historyList
                    // stays in state.
                    _uiState.update {
                        it.copy(isLoadingHistory = false)
                    }

                }

                is DataResponse.Success -> {
                    _uiState.update {
                        it.copy(isLoadingHistory = false, historyList = response.data)
                    }
                }

            }
        }
    }

    fun showBillDetailSheet(bill: BillListResponse) {
        _uiState.update {
            it.copy(
                isVisibleBillDetailOptionSheet = true,
                isLoadingBillDetail = true,
                selectedBill = bill
            )
        }
        // getBillDetail runs synchronously here, so isLoadingBillDetail is back to false before
        // this call returns.
        getBillDetail(uiState.value.selectedBill)
    }

    /**
     * Only the sheet flag changes, and selectedBill stays in state until another bill is shown.
     */
    fun hideBillDetailSheet() {
        _uiState.update {
            it.copy(
                isVisibleBillDetailOptionSheet = false,
            )
        }
    }


    fun getBillDetail(bill: BillListResponse) {
        _uiState.update {
            it.copy(
                isLoadingBillDetail = false,
                selectedBill = bill
            )
        }
    }
}
